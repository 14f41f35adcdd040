CREATE TABLE users (username VARCHAR2(50), password VARCHAR2(50), domain VARCHAR2(50));
CREATE TABLE academicyear (aca_year NUMBER(10));
CREATE TABLE semester (id_seq NUMBER(10), name VARCHAR2(100));
CREATE TABLE course (id_seq NUMBER(10), name VARCHAR2(100));
CREATE TABLE major (id_seq NUMBER(10), id VARCHAR2(20), name VARCHAR2(100));
CREATE TABLE major_teacher (id_seq NUMBER(10), code VARCHAR2(20), name VARCHAR2(100));
CREATE TABLE programe (id_seq NUMBER(10), id VARCHAR2(20), name VARCHAR2(100));
CREATE TABLE candidatetimes (id_seq NUMBER(10));
CREATE TABLE address (id_seq NUMBER(10), city VARCHAR2(100), housenumber VARCHAR2(200), country VARCHAR2(100));
CREATE TABLE student (id_seq NUMBER(10), id VARCHAR2(20), id_candidate VARCHAR2(20), lastname VARCHAR2(100), firstname VARCHAR2(50),
  dob NUMBER(10), mob NUMBER(10), yob NUMBER(10), gender VARCHAR2(10), parent_name VARCHAR2(100), p_address NUMBER(10), m_address NUMBER(10),
  phone VARCHAR2(50), email VARCHAR2(100), hobby VARCHAR2(200), course NUMBER(10), type_student NUMBER(10), programe NUMBER(10),
  image VARCHAR2(200), active NUMBER(10) DEFAULT 0);
CREATE TABLE contestant1 (id_seq NUMBER(10), id VARCHAR2(20), id_candidate VARCHAR2(20), lastname VARCHAR2(100), firstname VARCHAR2(50),
  dob NUMBER(10), mob NUMBER(10), yob NUMBER(10), gender VARCHAR2(10), parent_name VARCHAR2(100), p_address NUMBER(10), m_address NUMBER(10),
  phone VARCHAR2(50), email VARCHAR2(100), hobby VARCHAR2(200), course NUMBER(10), type_student NUMBER(10), programe NUMBER(10),
  image VARCHAR2(200), id_hccs VARCHAR2(20), pid_hccs VARCHAR2(20), catalog_code VARCHAR2(20), placeofbirth VARCHAR2(100), regdate DATE,
  userlog VARCHAR2(50), n_o NUMBER(10), ip_address VARCHAR2(50), candidatetimesid NUMBER(10), campusid NUMBER(10), entercourse NUMBER(10),
  documentcode VARCHAR2(50), education VARCHAR2(200), scholarship VARCHAR2(200), enterorder NUMBER(10), learningat NUMBER(10));
CREATE TABLE subject (id_seq NUMBER(10), id VARCHAR2(20), name VARCHAR2(100), num_code VARCHAR2(20));
CREATE TABLE sub_subject (id_seq NUMBER(10), id VARCHAR2(20), name VARCHAR2(100), id_par NUMBER(10));
CREATE TABLE open_subject (id_seq NUMBER(10), subjectcode NUMBER(10), aca_year NUMBER(10), semester NUMBER(10));
CREATE TABLE classes (id_seq NUMBER(10), id VARCHAR2(50), subjectcode NUMBER(10), name VARCHAR2(100), aca_year NUMBER(10), semester NUMBER(10),
  num_weeks NUMBER(10), num_hours NUMBER(10), mid_percent NUMBER(5,2), final_percent NUMBER(5,2), sub NUMBER(10), sub_percent NUMBER(5,2));
CREATE TABLE assigntoclass (id_student NUMBER(10), classcode NUMBER(10));
CREATE TABLE teacher (id_seq NUMBER(10), id VARCHAR2(20), lastname VARCHAR2(100), firstname VARCHAR2(50), dob DATE, gender VARCHAR2(10),
  major NUMBER(10), phone VARCHAR2(50), email VARCHAR2(100), m_address VARCHAR2(200), p_address VARCHAR2(200), image VARCHAR2(200));
CREATE TABLE teach (id_seq NUMBER(10), id_teacher NUMBER(10), subjectcode NUMBER(10), aca_year NUMBER(10), semester NUMBER(10));
CREATE TABLE teach_sub (id_seq NUMBER(10), id_teacher NUMBER(10), subcode NUMBER(10), aca_year NUMBER(10), semester NUMBER(10));
CREATE TABLE timetable (id_seq NUMBER(10), id_teacher NUMBER(10), week NUMBER(10), begin_date DATE, end_date DATE, aca_year NUMBER(10),
  semester NUMBER(10));
CREATE TABLE room (id_seq NUMBER(10), id VARCHAR2(20), name VARCHAR2(100), type_room VARCHAR2(50), location VARCHAR2(100), num_seat NUMBER(10));
CREATE TABLE type_student (id_seq NUMBER(10), id NUMBER(10), name VARCHAR2(100), discount NUMBER(5,4), notes VARCHAR2(200));
CREATE TABLE study (id_seq NUMBER(10), id_student NUMBER(10), subjectcode NUMBER(10), aca_year NUMBER(10), semester NUMBER(10),
  mid_mark NUMBER(5,2), final_mark NUMBER(5,2), average_mark NUMBER(5,2));
CREATE TABLE gpa_semester (id_student NUMBER(10), aca_year NUMBER(10), semester NUMBER(10), term_gpa_aas NUMBER(4,2),
  term_credits_aas_pass NUMBER(10), cum_gpa_aas NUMBER(4,2), cum_credits_aas_pass NUMBER(10), term_gpa_sgt NUMBER(4,2),
  term_credits_esl_pass NUMBER(10), cum_gpa_sgt NUMBER(4,2), cum_credits_esl_pass NUMBER(10));
CREATE TABLE tuition (id_seq NUMBER(10), id_student NUMBER(10), aca_year NUMBER(10), semester NUMBER(10), must_receive NUMBER(12,2),
  paid NUMBER(12,2), discount NUMBER(5,4), subsidize NUMBER(12,2), payer VARCHAR2(100), reciever VARCHAR2(100), discription VARCHAR2(500),
  paid_date DATE);
CREATE TABLE deliver_student_card (id_seq NUMBER(10), id_student NUMBER(10), aca_year NUMBER(10), semester NUMBER(10));
CREATE TABLE stop_student_reason (id_student NUMBER(10), reason VARCHAR2(500));
CREATE TABLE cannot_recover_tuition (id_student NUMBER(10), input_user VARCHAR2(50), note VARCHAR2(500), input_semester NUMBER(10),
  input_aca_year NUMBER(10));
CREATE TABLE studentfinishprogram (id_seq NUMBER(10), id_student NUMBER(10), aas_sgt NUMBER(10));
CREATE TABLE other_fee (id_seq NUMBER(10), groupfee_id NUMBER(10), type NUMBER(10), currency NUMBER(10));
CREATE TABLE submit_other_fee (id_student NUMBER(10), aca_year NUMBER(10), semester NUMBER(10), id_other_fee NUMBER(10),
  submit_cost NUMBER(14,2), other_fee_cost NUMBER(14,2), submit_vnd NUMBER(14,2));
CREATE TABLE debt (student_id NUMBER(10), aca_year NUMBER(10), semester NUMBER(10), other_fee_id NUMBER(10), usd_owe NUMBER(14,2),
  vnd_owe NUMBER(14,2));
CREATE VIEW v_tuition_balance AS SELECT id_student, aca_year, semester, must_receive - discount * must_receive usd_payment, 0 vnd_payment
  FROM tuition;
CREATE VIEW v_tuition_balance_new AS SELECT id_student id_seq, aca_year, semester, paid usd, 0 vnd FROM tuition;
CREATE SEQUENCE seq_address;
CREATE SEQUENCE seq_student;
CREATE SEQUENCE seq_teacher;
CREATE SEQUENCE seq_class;
CREATE SEQUENCE seq_teach;
CREATE SEQUENCE seq_teachsub;
CREATE SEQUENCE seq_timetable;
CREATE SEQUENCE seq_room;
CREATE SEQUENCE seq_typestudent;
CREATE SEQUENCE seq_study;
CREATE SEQUENCE seq_tuition;
