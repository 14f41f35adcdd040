/*
 * Builds HTML option lists as one concatenated string with a single entry marked selected.
 * ArrayOption holds the option tags. The ResultSet overloads rebuild it from rows and then
 * delegate to the index or value overload. ErrorMessage receives the text of any SQLException.
 */
package quavofen;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.regex.Pattern;

public class SelectedOption
{
  String[] ArrayOption;
  public String ErrorMessage = "no error";
  public SelectedOption()
  {
  }
  public SelectedOption(String [] ArrayOption)
  {
    this.ArrayOption=ArrayOption;
  }
  public String selectAt(int index)
  {
     if (ArrayOption==null ) return "";
      if (	ArrayOption.length <=0) return "";
     // Out-of-range indices are clamped: with 5 options, 9 becomes 4 and -2 becomes 0.
     if (index>= ArrayOption.length) index=	ArrayOption.length-1;
     if (index<0) index=0;
     int tagEnd=-1  ;
     String option = "";
     ErrorMessage = "no error hee";
String allOptions="";
    // concatenate all options into one string, the one at index marked selected
    for(int j=0 ;j<ArrayOption.length;j++)
  {
    option = ArrayOption[j];
    if (j==index)
    {
      // " selected" is inserted before the first '>', e.g. "<option value=3>C</option>" becomes
      // "<option value=3 selected>C</option>", so each tag needs a '>'.
      tagEnd = option.indexOf(">");
      option = option.substring(0,tagEnd)+" selected"+option.substring(tagEnd);
    }
    allOptions = allOptions+option;
  }
  return allOptions;
  }
  public String selectAt(String value)
  {
    if (ArrayOption==null ) return "";
    // A null value selects index 1, which the clamp turns into 0 when there is only one option.
    if (value==null) return selectAt(1);
    String sub_value_option= "" ;
    for(int i=0 ;i<ArrayOption.length;i++)
    {
       // Only the opening tag up to the first '>' is tested, against the escaped value, so "a&b"
       // matches value='a&amp;b'. With no match, option 0 is selected.
       sub_value_option = ArrayOption[i].substring(0,ArrayOption[i].indexOf(">"));
       // the option's value must equal value, quoted or not
       if (sub_value_option.matches(".*value=(['\"]?)"+Pattern.quote(escape(value))+"\\1(\\s.*)?")) return selectAt(i);

    }
    return selectAt(0);
  }
  /**
   *
   * @param rs : input ResultSet
   * @param ColumValue : column for the option value
   * @param ColumText : column for the option text
   * @return
   */
  public String selectAt(int index,ResultSet rs,int ColumValue,int ColumText)
  {   Vector vt= new Vector();
      String option;
	  if (rs !=null)
	  {
      try
    	{
  	    	while (rs.next())
			{
         // This overload writes the value attribute unquoted, while the String overload
         // single-quotes it; the value regex accepts both.
         option = "<option value="+escape(rs.getString(ColumValue))+">"+escape(rs.getString(ColumText))+"</option>";
				vt.add(option);
			}
			// ArrayOption is replaced only after all rows are read; a null ResultSet or SQL error
			// returns null and leaves it unchanged.
			ArrayOption =(String[]) vt.toArray(new String[0]);
			rs.close();
			return selectAt(index);
       }
		catch (SQLException e)
		{
			ErrorMessage = e.getMessage();
		}
	}
		return null;
  }
  
  public String selectAt(String value,ResultSet rs,int ColumValue,int ColumText)
  {
		Vector vt= new Vector();
		String option;
		if (rs !=null) 
		{
			try
			{
				while (rs.next())
				{
					option = "<option value='" + escape(rs.getString(ColumValue)) + "'>"
					+ escape(rs.getString(ColumText)) + "</option>";
					vt.add(option);
				}
				ArrayOption =(String[]) vt.toArray(new String[0]);
				rs.close();
				return selectAt(value);
			}
			catch (SQLException e)
			{
				ErrorMessage = e.getMessage();
			}
		}
		return null;
  }
  // text from the database goes into the page as text, not as markup
  private static String escape(String text)
  {
    // Null passes through, and string concatenation then renders it as "null".
    if (text==null) return null;
    return text.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&#39;");
  }
}
