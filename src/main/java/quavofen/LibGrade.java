/*
 * Maps a percentage mark given as text to a letter grade or a point on a four-point scale, in
 * bands of ten from 60 up to 100.
 */
package quavofen;

public class LibGrade
{
	public LibGrade()
	{
	}
	public String convertPercent_Letter(String mark_per)
	{
		String retInfo = "F";
		// Throws on null or non-numeric text. 85 gives "B", 59.9 gives "F", and values above 100
		// also give "F".
		double iper = Double.parseDouble(mark_per);
		if (iper <= 100 && iper >= 90)
			retInfo = "A";
		else
		if (iper < 90 && iper >= 80)
			retInfo = "B";
		else
		if (iper < 80 && iper >= 70)
			retInfo = "C";
		else
		if (iper < 70 && iper >= 60)
			retInfo = "D";
		else
			retInfo = "F";
		return retInfo;
	}
	public String convertPercent_Point(String mark_per)
	{
		String retInfo = "0";
		// Same bands as the letter grade, so 85 gives "3" and anything below 60 gives "0".
		double iper = Double.parseDouble(mark_per);
		if (iper <= 100 && iper >= 90)
			retInfo = "4";
		else
		if (iper < 90 && iper >= 80)
			retInfo = "3";
		else
		if (iper < 80 && iper >= 70)
			retInfo = "2";
		else
		if (iper < 70 && iper >= 60)
			retInfo = "1";
		else
			retInfo = "0";
		return retInfo;
	}
}
