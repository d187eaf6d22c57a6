/*
 * JPA entity for the t_users table: every string column plus t_sign is a plain column, and user_id
 * is the identifier with an automatically generated value. Because @Id sits on a field, JPA reads
 * and writes the fields directly, so the accessors are plain pass-throughs and getTableName and
 * getPKFieldName are not mapped properties. Those two return the same table and key names that the
 * annotations use.
 */
package org.bririnix.comm.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * <p>
 * <i> 用户实体类 </i>
 * </p>
 */
@Entity
@Table(name = "t_users")
public class MUsersEO implements Serializable
{
	/**
	 * A fixed serial version keeps serialized users compatible as long as the field list is
	 * unchanged.
	 */
	private static final long serialVersionUID = 793597006724311L;
	
	@Column
	private String t_hardtel;
	@Column
	private String t_companyadd;
	@Column
	private String t_idno;
	@Column
	private String t_sellcont;
	@Column
	private String t_manager;
	@Column
	private String t_selltrust;
	@Column
	private String t_userpass;
	@Column
	private String t_tel;
	@Column
	private String t_managerid;
	@Column
	private String t_paytrust;
	@Column
	private String t_company;
	@Column
	private String t_email;
	/**
	 * The AUTO strategy leaves the value to the provider, so a newly built user has a null id
	 * until one is assigned.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Integer user_id;
	@Column
	private String t_name;
	@Column
	private String t_address;
	@Column
	private String t_nickname;
	/**
	 * Starts at 0 for every new user, whichever constructor built it.
	 */
	@Column
	private Integer t_sign = 0;
	
	/**
	 * JPA needs this no-argument constructor to build entities when it loads rows.
	 */
	public MUsersEO()
	{
	}
	
	/**
	 * 初始化用户信息
	 * @param t_name
	 * @param t_userpass
	 * @param t_nickname
	 */
	public MUsersEO(String t_name, String t_userpass, String t_nickname)
	{
		// Only the name, password and nickname are set; the other columns stay null and t_sign
		// stays 0.
		super();
		this.t_userpass = t_userpass;
		this.t_name = t_name;
		this.t_nickname = t_nickname;
	}
	public String getT_hardtel() 
	{
		return t_hardtel;
	}
	public void setT_hardtel(String t_hardtel) 
	{
		this.t_hardtel = t_hardtel;
	}
	public String getT_companyadd() {
		return t_companyadd;
	}
	public void setT_companyadd(String t_companyadd) {
		this.t_companyadd = t_companyadd;
	}
	public String getT_idno() {
		return t_idno;
	}
	public void setT_idno(String t_idno) {
		this.t_idno = t_idno;
	}
	public String getT_sellcont() {
		return t_sellcont;
	}
	public void setT_sellcont(String t_sellcont) {
		this.t_sellcont = t_sellcont;
	}
	public String getT_manager() {
		return t_manager;
	}
	public void setT_manager(String t_manager) {
		this.t_manager = t_manager;
	}
	public String getT_selltrust() {
		return t_selltrust;
	}
	public void setT_selltrust(String t_selltrust) {
		this.t_selltrust = t_selltrust;
	}
	public String getT_userpass() {
		return t_userpass;
	}
	public void setT_userpass(String t_userpass) {
		this.t_userpass = t_userpass;
	}
	public String getT_tel() {
		return t_tel;
	}
	public void setT_tel(String t_tel) 
	{
		this.t_tel = t_tel;
	}
	public String getT_managerid() 
	{
		return t_managerid;
	}
	public void setT_managerid(String t_managerid) 
	{
		this.t_managerid = t_managerid;
	}
	public String getT_paytrust() 
	{
		return t_paytrust;
	}
	public void setT_paytrust(String t_paytrust) 
	{
		this.t_paytrust = t_paytrust;
	}
	public String getT_company()
	{
		return t_company;
	}
	public void setT_company(String t_company) 
	{
		this.t_company = t_company;
	}
	public String getT_email() 
	{
		return t_email;
	}
	public void setT_email(String t_email) 
	{
		this.t_email = t_email;
	}
	public Integer getUser_id()
	{
		return user_id;
	}
	public void setUser_id(Integer user_id) 
	{
		this.user_id = user_id;
	}
	public String getT_name() 
	{
		return t_name;
	}
	public void setT_name(String t_name) 
	{
		this.t_name = t_name;
	}
	public String getT_address() 
	{
		return t_address;
	}
	public void setT_address(String t_address) 
	{
		this.t_address = t_address;
	}
	public String getT_nickname() 
	{
		return t_nickname;
	}
	public void setT_nickname(String t_nickname) 
	{
		this.t_nickname = t_nickname;
	}
	public Integer getT_sign() 
	{
		return t_sign;
	}
	public void setT_sign(Integer t_sign) 
	{
		this.t_sign = t_sign;
	}
	public String getTableName() 
	{
		// Kept in step with the @Table name; changing one without the other makes them disagree.
		return "t_users";
	}
	public String getPKFieldName() 
	{
		// Matches the @Id field name user_id.
		return "user_id";
	}
}
