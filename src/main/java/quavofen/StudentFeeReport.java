/*
 * Builds a fee balance report per student for one academic year and semester over a JDBC
 * connection. The caller sets conn, aca and semester, and optionally filter and intake. It then
 * calls execute or executeHaveArising to fill allStudents, or executeForStudent for a single
 * student. For each student, three private helpers run their own queries for debt, tuition
 * payments and other fees. Their results are packed into a 14-slot array whose last two slots hold
 * net USD and VND totals. Each helper reuses the sql field, so after a call it holds whichever
 * query ran last.
 */
package quavofen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class StudentFeeReport {

  /**
   * Must be set before any execute method. Each helper prepares its own statement on this
   * connection while the outer student result set is still open, so the connection must allow
   * several open statements at once.
   */
  private Connection conn;
  private int semester;
  private int aca;
  /**
   * Course value that narrows execute; 0 adds no course condition.
   */
  private int intake = 0;
  /**
   * Chooses the student condition in execute. 1 and -1 keep active = 0 students that do or do not
   * have a study row for the term. 2 keeps active != 0 and 0 keeps active = 0. 3 adds no student
   * condition.
   */
  private int filter = 0;
  /**
   * Shared by every method. Execute prepares its own query before the helpers overwrite this
   * field, so that order must be kept.
   */
  private String sql;
  /**
   * Accumulates across calls and is never cleared here, so a second execute adds to the same list.
   * Repeats are skipped through List.contains, which relies on StudentFee.equals.
   */
  private List<StudentFee> allStudents = new ArrayList<StudentFee>();
  /**
   * Compared with other_fee.id_seq in getOtherFee. Rows with this id or LATE_REGISTRATION_FEE are
   * summed from submit_vnd only.
   */
  private static final int CHANGE_ADD_DROP_FEE = 253;
  private static final int LATE_REGISTRATION_FEE = 8;
  /**
   * Other-fee id left out by the SQL of both getOtherFee and getFeeInDebt.
   */
  private static final int HEALTH_INSURANCE_FEE = 16;
  /**
   * groupfee_id value left out of the other-fee sums in both helpers.
   */
  private static final int DORMITORY_GROUP_FEE = 2;

  /**
   * Loads the students that match filter and intake, computes each one's fee array and appends
   * them to allStudents. Any failure, including one thrown by a helper, closes the open result set
   * and statement and is rethrown wrapped in RuntimeException.
   */
  public void execute() {

    PreparedStatement prmt = null;
    ResultSet rs = null;
    String whereForStudent = "";
    try {
      if (filter == 1) {
        whereForStudent += " st.active = 0 and exists (select id_student from study where aca_year="
                + aca + " and semester=" + semester + " and id_student = st.id_seq) ";
      } else if (filter == -1) {
        whereForStudent += " st.active = 0 and not exists (select id_student from study where aca_year="
                + aca + " and semester=" + semester + " and id_student = st.id_seq) ";
      } else if (filter == 2) {
        whereForStudent += " st.active != 0 ";
      }else if(filter == 0){
          whereForStudent += " st.active = 0 ";
      }

      sql = "select st.id_seq, st.id, st.lastname || ' ' || st.firstname name, "
              + "case when st.active = 1 then 'Y' else 'N' end is_stop, "
              + "ss.reason stop_reason, case when crt.input_user is not null then 'Y' else 'N' end unable_recover, "
              + "crt.note unable_recover_note, case when sfp.id_seq is not null then 'Y' else 'N' end is_finish_aas, "
              + "case when ds.id_seq is not null then 'Y' else 'N' end received_card "
              + "from student st "
              + "left join deliver_student_card ds on ds.id_student= st.id_seq and ds.aca_year=" + aca + " and ds.semester=" + semester + " "
              + "left join stop_student_reason ss on st.id_seq = ss.id_student "
              + "left join cannot_recover_tuition crt on st.id_seq = crt.id_student "
              + "and crt.input_semester= " + semester + " and crt.input_aca_year= " + aca + " "
              + "left join studentfinishprogram sfp on st.id_seq = sfp.id_student and sfp.aas_sgt = 0 ";
      // Example: intake 0 with filter 0 gives "where st.active = 0", while intake 5 with filter 3
      // gives "where course= 5" with no student condition.
      if (intake == 0) {
        if (filter != 3) {
          sql += " where " + whereForStudent;
        }
      } else {
        if (intake != 0) {
          sql += " where course= " + intake;
          if (filter != 3) {
            sql += " and " + whereForStudent;
          }
        }
      }
      sql += "  order by st.id_seq";
      // Prepared before any helper runs, because the helpers reassign sql.
      prmt = conn.prepareStatement(sql);
      rs = prmt.executeQuery();

      // The left joins can return more than one row for a student, for example one per stop
      // reason. Each row builds a new StudentFee, and the contains check below decides whether it
      // is kept.
      while (rs.next()) {
        int idStudent = rs.getInt(1);
        StudentFee student = new StudentFee();
        student.setId_seq(idStudent);
        student.setId(rs.getString(2));
        student.setName(rs.getString(3));
        // Flags come from the 'Y'/'N' CASE columns, and a null column counts as false. Null reason
        // and note columns become empty strings.
        student.setReceivedCard(rs.getString("received_card") != null && rs.getString("received_card").equals("Y"));
        student.setGraduated(rs.getString("is_finish_aas") != null && rs.getString("is_finish_aas").equals("Y"));
        student.setStop_studying(rs.getString("is_stop") != null && rs.getString("is_stop").equals("Y"));
        student.setMsg_stop_studying(rs.getString("stop_reason") != null ? rs.getString("stop_reason") : "");
        student.setUnable_recover_tuition(rs.getString("unable_recover") != null && rs.getString("unable_recover").equals("Y"));
        student.setMsg_recover_tuition(rs.getString("unable_recover_note") != null ? rs.getString("unable_recover_note") : "");
        // Slots hold USD then VND pairs: 0-1 tuition debt, 2-3 tuition from v_tuition_balance, 4-5
        // from v_tuition_balance_new, 6-7 other-fee debt, 8-9 other fees charged, and 10-11 other
        // fees submitted. Slots 12-13 hold the net totals.
        double[] fee = new double[14];
        //fee debt
        double[] feeDebt = getFeeInDebt(idStudent);
        //other fee
        double[] otherFee = getOtherFee(idStudent);
        //tuition fee
        double[] tuitionFee = getTuitionFee(idStudent, false);
        //tuition fee new
        double[] tuitionFeeNew = getTuitionFee(idStudent, true);
        //report
        //fee debt
        fee[0] = feeDebt[0];
        fee[1] = feeDebt[1];
        //tuition fee
        fee[2] = tuitionFee[0];
        fee[3] = tuitionFee[1];
        //tuition fee new
        fee[4] = tuitionFeeNew[0];
        fee[5] = tuitionFeeNew[1];
        //other fee debt
        fee[6] = feeDebt[2];
        fee[7] = feeDebt[3];
        //other fee
        fee[8] = otherFee[0];
        fee[9] = otherFee[1];
        //other fee submit
        fee[10] = otherFee[2];
        fee[11] = otherFee[3];
        //tong cong
        //usd
        double usdTotal1 = fee[0] + fee[2] - fee[4];
        double usdTotal2 = fee[6] + fee[8] - fee[10];
        fee[12] = usdTotal1 + usdTotal2;
        //vnd
        double vndTotal1 = fee[1] + fee[3] - fee[5];
        double vndTotal2 = fee[7] + fee[9] - fee[11];
        fee[13] = vndTotal1 + vndTotal2;
        student.setFee(fee);
        if (!allStudents.contains(student)) {
          allStudents.add(student);
        }
      }
      // On success the statement is closed here. The catch block does the same on failure and
      // ignores errors raised while closing.
      rs.close();
      prmt.close();
    } catch (Exception e) {
      try {
        if (rs != null) {
          rs.close();
        }
        if (prmt != null) {
          prmt.close();
        }
      } catch (Exception ex2) {
      }
      throw new RuntimeException(e);
    }
  }

  /**
   * Runs the same per-student computation as execute, but over every student with no filter or
   * intake condition. Only students whose fee array has a non-zero entry are kept.
   */
  public void executeHaveArising() {
    PreparedStatement prmt = null;
    ResultSet rs = null;
    try {
      sql = "select st.id_seq, st.id, st.lastname || ' ' || st.firstname name, "
              + "case when st.active = 1 then 'Y' else 'N' end is_stop, "
              + "ss.reason stop_reason, case when crt.input_user is not null then 'Y' else 'N' end unable_recover, "
              + "crt.note unable_recover_note, case when sfp.id_seq is not null then 'Y' else 'N' end is_finish_aas, "
              + "case when ds.id_seq is not null then 'Y' else 'N' end received_card "
              + "from student st "
              + "left join deliver_student_card ds on ds.id_student= st.id_seq and ds.aca_year=" + aca + " and ds.semester=" + semester + " "
              + "left join stop_student_reason ss on st.id_seq = ss.id_student "
              + "left join cannot_recover_tuition crt on st.id_seq = crt.id_student "
              + "and crt.input_semester= " + semester + " and crt.input_aca_year= " + aca + " "
              + "left join studentfinishprogram sfp on st.id_seq = sfp.id_student and sfp.aas_sgt = 0 "
              + "order by st.id_seq";
      prmt = conn.prepareStatement(sql);
      rs = prmt.executeQuery();

      while (rs.next()) {
        int idStudent = rs.getInt(1);

        StudentFee student = new StudentFee();
        student.setId_seq(idStudent);
        student.setId(rs.getString(2));
        student.setName(rs.getString(3));
        student.setReceivedCard(rs.getString("received_card") != null && rs.getString("received_card").equals("Y"));
        student.setGraduated(rs.getString("is_finish_aas") != null && rs.getString("is_finish_aas").equals("Y"));
        student.setStop_studying(rs.getString("is_stop") != null && rs.getString("is_stop").equals("Y"));
        student.setMsg_stop_studying(rs.getString("stop_reason") != null ? rs.getString("stop_reason") : "");
        student.setUnable_recover_tuition(rs.getString("unable_recover") != null && rs.getString("unable_recover").equals("Y"));
        student.setMsg_recover_tuition(rs.getString("unable_recover_note") != null ? rs.getString("unable_recover_note") : "");
        double[] fee = new double[14];
        //fee debt
        double[] feeDebt = getFeeInDebt(idStudent);
        //other fee
        double[] otherFee = getOtherFee(idStudent);
        //tuition fee
        double[] tuitionFee = getTuitionFee(idStudent, false);
        //tuition fee new
        double[] tuitionFeeNew = getTuitionFee(idStudent, true);
        //report
        //fee debt
        fee[0] = feeDebt[0];
        fee[1] = feeDebt[1];
        //tuition fee
        fee[2] = tuitionFee[0];
        fee[3] = tuitionFee[1];
        //tuition fee new
        fee[4] = tuitionFeeNew[0];
        fee[5] = tuitionFeeNew[1];
        //other fee debt
        fee[6] = feeDebt[2];
        fee[7] = feeDebt[3];
        //other fee
        fee[8] = otherFee[0];
        fee[9] = otherFee[1];
        //other fee submit
        fee[10] = otherFee[2];
        fee[11] = otherFee[3];
        //tong cong
        //usd
        double usdTotal1 = fee[0] + fee[2] - fee[4];
        double usdTotal2 = fee[6] + fee[8] - fee[10];
        fee[12] = usdTotal1 + usdTotal2;
        //vnd
        double vndTotal1 = fee[1] + fee[3] - fee[5];
        double vndTotal2 = fee[7] + fee[9] - fee[11];
        fee[13] = vndTotal1 + vndTotal2;
        student.setFee(fee);
        // A student whose 14 slots are all zero is left out of allStudents.
        if (haveArising(fee)) {
          if (!allStudents.contains(student)) {
            allStudents.add(student);
          }
        }
      }
      rs.close();
      prmt.close();
    } catch (Exception e) {
      try {
        if (rs != null) {
          rs.close();
        }
        if (prmt != null) {
          prmt.close();
        }
      } catch (Exception ex2) {
      }
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns true at the first non-zero slot, totals included. An all-zero array, as produced when
   * none of the helper queries find rows for the student, returns false.
   */
  private boolean haveArising(double[] fee) {
    for (double d : fee) {
      if (d != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Builds one StudentFee for the given id without touching allStudents. If no student row
   * matches, id and name stay as a new StudentFee leaves them, but the fee array is still computed
   * and returned.
   */
  public StudentFee executeForStudent(int idStudent) {
    PreparedStatement prmt = null;
    ResultSet rs = null;
    StudentFee student = new StudentFee();
    student.setId_seq(idStudent);
    try {
      prmt = conn.prepareStatement("select id, lastname || ' '|| firstname name from student where id_seq=?");
      prmt.setInt(1, idStudent);
      rs = prmt.executeQuery();
      if (rs.next()) {
        student.setId(rs.getString(1));
        student.setName(rs.getString(2));
      }
      double[] fee = new double[14];
      //fee debt
      double[] feeDebt = getFeeInDebt(idStudent);
      //other fee
      double[] otherFee = getOtherFee(idStudent);
      //tuition fee
      double[] tuitionFee = getTuitionFee(idStudent, false);
      //tuition fee new
      double[] tuitionFeeNew = getTuitionFee(idStudent, true);
      //report
      //fee debt
      fee[0] = feeDebt[0];
      fee[1] = feeDebt[1];
      //tuition fee
      fee[2] = tuitionFee[0];
      fee[3] = tuitionFee[1];
      //tuition fee new
      fee[4] = tuitionFeeNew[0];
      fee[5] = tuitionFeeNew[1];
      //other fee debt
      fee[6] = feeDebt[2];
      fee[7] = feeDebt[3];
      //other fee
      fee[8] = otherFee[0];
      fee[9] = otherFee[1];
      //other fee submit
      fee[10] = otherFee[2];
      fee[11] = otherFee[3];
      //tong cong
      //usd
      double usdTotal1 = fee[0] + fee[2] - fee[4];
      double usdTotal2 = fee[6] + fee[8] - fee[10];
      fee[12] = usdTotal1 + usdTotal2;
      //vnd
      double vndTotal1 = fee[1] + fee[3] - fee[5];
      double vndTotal2 = fee[7] + fee[9] - fee[11];
      fee[13] = vndTotal1 + vndTotal2;
      student.setFee(fee);
      rs.close();
      prmt.close();
    } catch (Exception e) {
      try {
        if (rs != null) {
          rs.close();
        }
        if (prmt != null) {
          prmt.close();
        }
      } catch (Exception ex2) {
      }
      throw new RuntimeException(e);
    }

    return student;
  }

  /**
   * Returns {usd, vnd} for the student and term. With feeNew false it reads v_tuition_balance
   * payment columns keyed by id_student; with true it reads v_tuition_balance_new keyed by id_seq.
   * The CASE turns null amounts into 0, only the first row is read, and no row gives {0, 0}.
   */
  private double[] getTuitionFee(int idStudent, boolean feeNew) {

    PreparedStatement prmt = null;
    ResultSet rs = null;
    double usd = 0;
    double vnd = 0;
    try {
      if (!feeNew) {
        sql = "select case when usd_payment is not null then usd_payment else 0 end usd, "
                + " case when vnd_payment is not null then vnd_payment else 0 end vnd from v_tuition_balance "
                + "where aca_year=? and semester=? and id_student=?";
      } else {
        sql = "select case when usd is not null then usd else 0 end usd, "
                + "case when vnd is not null then vnd else 0 end vnd from v_tuition_balance_new "
                + "where aca_year= ?  and semester= ? and id_seq= ?";
      }
      prmt = conn.prepareStatement(sql);
      // The binding order here is year, semester, then student, unlike the other helpers, which
      // bind the student first.
      prmt.setInt(1, aca);
      prmt.setInt(2, semester);
      prmt.setInt(3, idStudent);
      rs = prmt.executeQuery();
      if (rs.next()) {
        usd = rs.getDouble(1);
        vnd = rs.getDouble(2);
      }
      rs.close();
      prmt.close();
    } catch (Exception e) {
      try {
        if (rs != null) {
          rs.close();
        }
        if (prmt != null) {
          prmt.close();
        }
      } catch (Exception e2) {
      }
      throw new RuntimeException(e);
    }
    return new double[]{usd, vnd};
  }

  /**
   * Returns {usd charged, vnd charged, usd submitted, vnd submitted} from submit_other_fee rows
   * for the student and term, grouped per other_fee id, type and currency. Type 0 rows add
   * other_fee_cost by currency, where 0 is USD and anything else is VND. Rows of other types add
   * submit_cost.
   */
  private double[] getOtherFee(int idStudent) {

    PreparedStatement prmt = null;
    ResultSet rs = null;
    double usd = 0;
    double vnd = 0;
    double usdSubmit = 0;
    double vndSubmit = 0;

    try {
      //khong lay other hoc phi: HEALTH_INSURANCE_FEE = 16
      sql = "select type, currency, sum(submit_cost) submit_cost,sum(other_fee_cost) other_fee_cost, other_fee.id_seq, sum(submit_vnd) submit_vnd "
              + "from submit_other_fee, other_fee where id_student = ? and semester = ? and aca_year = ? and id_other_fee = other_fee.id_seq and groupfee_id <> "
              + DORMITORY_GROUP_FEE
              + " and id_other_fee <> "
              + HEALTH_INSURANCE_FEE + " group by other_fee.id_seq,type, currency";
      prmt = conn.prepareStatement(sql);
      prmt.setInt(1, idStudent);
      prmt.setInt(2, semester);
      prmt.setInt(3, aca);
      rs = prmt.executeQuery();
      while (rs.next()) {
        // Rows for CHANGE_ADD_DROP_FEE and LATE_REGISTRATION_FEE ignore currency and take
        // sum(submit_vnd). Type 0 goes to vnd, type 1 to vndSubmit, and other types are dropped.
        // Example: a type 1 group with submit_vnd 200000 adds 200000 to vndSubmit.
        if (rs.getInt(5) != CHANGE_ADD_DROP_FEE
                && rs.getInt(5) != LATE_REGISTRATION_FEE) {
          if (rs.getInt(1) == 0) {//neu la phi
            if (rs.getInt(2) == 0) {//neu la usd
              usd += rs.getDouble(4);
            } else {//neu la vnd
              vnd += rs.getDouble(4);
            }
          } else {//neu la hoc phi
            if (rs.getInt(2) == 0) {//neu la usd
              usdSubmit += rs.getDouble(3);
            } else {//neu la vnd
              vndSubmit += rs.getDouble(3);
            }
          }
        } else {
          if (rs.getInt(1) == 0) {
            vnd += rs.getDouble(6);
          } else if (rs.getInt(1) == 1) {
            vndSubmit += rs.getDouble(6);
          }
        }
      }
      rs.close();
      prmt.close();

    } catch (Exception e) {
      try {
        if (rs != null) {
          rs.close();
        }
        if (prmt != null) {
          prmt.close();
        }
      } catch (Exception e2) {
      }
      throw new RuntimeException(e);
    }
    return new double[]{usd, vnd, usdSubmit, vndSubmit};
  }

  /**
   * Returns {tuition usd, tuition vnd, other usd, other vnd} owed by the student for the term,
   * from the debt table. Rows with other_fee_id -1 count as tuition. Other rows count only when
   * their joined groupfee_id is non-null and differs from DORMITORY_GROUP_FEE.
   */
  private double[] getFeeInDebt(int idStudent) {
    PreparedStatement prmt = null;
    ResultSet rs = null;
    double usd = 0;
    double vnd = 0;
    double usdOtherFee = 0;
    double vndOtherFee = 0;
    try {//khong lay other hoc phi: HEALTH_INSURANCE_FEE = 16
      // In SQL, other_fee_id <> HEALTH_INSURANCE_FEE also drops rows whose other_fee_id is null,
      // since a comparison with null is never true.
      sql = "select usd_owe, vnd_owe, other_fee_id, groupfee_id from debt left join other_fee on other_fee_id = other_fee.id_seq where student_id=? and semester=? and aca_year=? and other_fee_id <> "
              + HEALTH_INSURANCE_FEE;
      prmt = conn.prepareStatement(sql);
      prmt.setInt(1, idStudent);
      prmt.setInt(2, semester);
      prmt.setInt(3, aca);
      rs = prmt.executeQuery();
      while (rs.next()) {
        if (rs.getInt(3) == -1) {//-1 -> hoc phi
          usd += rs.getDouble(1);
          vnd += rs.getDouble(2);
        } else if (rs.getString(4) != null
                && Integer.parseInt(rs.getString(4)) != DORMITORY_GROUP_FEE) {// khong lay hoc phi tu dich vu phong hoc
          usdOtherFee += rs.getDouble(1);
          vndOtherFee += rs.getDouble(2);
        }
      }
      rs.close();
      prmt.close();
    } catch (Exception e) {
      try {
        if (rs != null) {
          rs.close();
        }
        if (prmt != null) {
          prmt.close();
        }
      } catch (Exception e2) {
      }
      throw new RuntimeException(e);
    }
    return new double[]{usd, vnd, usdOtherFee, vndOtherFee};
  }

  public void setConn(Connection conn) {
    this.conn = conn;
  }

  public void setFilter(int filter) {
    this.filter = filter;
  }

  public void setAca(int aca) {
    this.aca = aca;
  }

  public void setSemester(int semester) {
    this.semester = semester;
  }

  public void setIntake(int intake) {
    this.intake = intake;
  }

  /**
   * Returns the live list rather than a copy, so changes made by a caller show up in later execute
   * calls.
   */
  public List<StudentFee> getAllStudents() {
    return allStudents;
  }
}
