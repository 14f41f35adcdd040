/*
 * Holds one student's identity, status flags with their messages, and a fee array, and does no
 * processing of its own. Equality and hashing use only id_seq, so two instances with the same
 * id_seq count as one entry in a hash set whatever their other fields hold.
 */
package quavofen;

public class StudentFee {
	private int id_seq;
	private String id;
	private String name;
	private boolean receivedCard;
	private boolean unable_recover_tuition;
	private String msg_recover_tuition;
	private boolean stop_studying;
	private String msg_stop_studying;
	private boolean graduated;
	public int getId_seq() {
		return id_seq;
	}
	public void setId_seq(int id_seq) {
		this.id_seq = id_seq;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
	public boolean isReceivedCard() {
		return receivedCard;
	}
	public void setReceivedCard(boolean receivedCard) {
		this.receivedCard = receivedCard;
	}
	public boolean isUnable_recover_tuition() {
		return unable_recover_tuition;
	}
	public void setUnable_recover_tuition(boolean unable_recover_tuition) {
		this.unable_recover_tuition = unable_recover_tuition;
	}
	public String getMsg_recover_tuition() {
		return msg_recover_tuition;
	}
	public void setMsg_recover_tuition(String msg_recover_tuition) {
		this.msg_recover_tuition = msg_recover_tuition;
	}
	public boolean isStop_studying() {
		return stop_studying;
	}
	public void setStop_studying(boolean stop_studying) {
		this.stop_studying = stop_studying;
	}
	public String getMsg_stop_studying() {
		return msg_stop_studying;
	}
	public void setMsg_stop_studying(String msg_stop_studying) {
		this.msg_stop_studying = msg_stop_studying;
	}
	public boolean isGraduated() {
		return graduated;
	}
	public void setGraduated(boolean graduated) {
		this.graduated = graduated;
	}
	
	/**
	 * Starts as 14 zeros. getFee returns this same array, so writes through it change this object,
	 * and setFee stores the given reference without checking its length.
	 */
	private double[] fee = new double[14];
	public double[] getFee() {
		return fee;
	}
	public void setFee(double[] fee) {
		this.fee = fee;
	}

	@Override
	public boolean equals(Object o) {
		// The cast is unchecked: a non-StudentFee argument throws ClassCastException and null
		// throws NullPointerException.
		StudentFee fee = (StudentFee) o;
		return id_seq == fee.id_seq;
	}

	@Override
	public int hashCode() {
		// Returns id_seq itself, matching the equals rule so equal objects share a hash.
		return id_seq;
	}
}
