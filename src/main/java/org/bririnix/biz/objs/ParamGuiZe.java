/*
 * Holds one extraction rule: the field it fills, the cssQuery that selects elements, the attribute
 * to read, and three string lists of cssQueries to remove and strings to replace. The constructors
 * and array setters copy only non-null, non-empty arrays, so an instance built through them always
 * has non-null lists. The List setters store the given reference directly, null included.
 */
package org.bririnix.biz.objs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParamGuiZe {
	/**
	 * 栏位名称
	 */
	private String field;
	/**
	 * cssQuery规则处理对象
	 */
	private String cssQuery;
	/**
	 * 在栏位中取得的栏位属性名称
	 */
	private String attribute;
	/**
	 * cssQuery清单,必须先排序，由里往外处理
	 */
	private List<String> removeCssQueryList=new ArrayList<String>();
	/**
	 * attribute属性要删除cssQuery清单,必须先排序，由里往外处理
	 */
	private List<String> removeAttrCssQueryList=new ArrayList<String>();
	/**
	 * 要删除的文字穿清单
	 */
	private List<String> replaceStrList=new ArrayList<String>();
	public ParamGuiZe(){
		
	}
	public ParamGuiZe(String field,String cssQuery,String attribute) {
		this.field=field;
		this.cssQuery=cssQuery;
		this.attribute=attribute;
	}
	public ParamGuiZe(String field,String cssQuery,String attribute,String[] removeCssQueryss) {
		this.field=field;
		this.cssQuery=cssQuery;
		this.attribute=attribute;
		// A null or empty array keeps the default empty list. Arrays.asList is wrapped in a new
		// ArrayList because the fixed-size list it returns would throw on the add in
		// addRemoveCssQuery.
		if(removeCssQueryss!=null && removeCssQueryss.length>0)
			this.removeCssQueryList=new ArrayList<String>(Arrays.asList(removeCssQueryss));
	}
	public ParamGuiZe(String field,String cssQuery,String attribute,String[] removeCssQueryss,String[] removeAttrCssQueryss,String[] replaceStrss) {
		this.field=field;
		this.cssQuery=cssQuery;
		this.attribute=attribute;
		if(removeCssQueryss!=null && removeCssQueryss.length>0)
			this.removeCssQueryList=new ArrayList<String>(Arrays.asList(removeCssQueryss));
		if(removeAttrCssQueryss!=null && removeAttrCssQueryss.length>0)
			this.removeAttrCssQueryList=new ArrayList<String>(Arrays.asList(removeAttrCssQueryss));
		if(replaceStrss!=null && replaceStrss.length>0)
			this.replaceStrList=new ArrayList<String>(Arrays.asList(replaceStrss));
	}
	/**
	 * Appends at the end of the list, so the caller must add in the required order. The list is
	 * recreated first because setRemoveCssQueryList(List) can leave it null.
	 */
	public void addRemoveCssQuery(String cssQuery){
		if(removeCssQueryList==null){
			removeCssQueryList=new ArrayList<String>();
		}
		removeCssQueryList.add(cssQuery);
	}
	public String getCssQuery() {
		return cssQuery;
	}
	public void setCssQuery(String cssQuery) {
		this.cssQuery = cssQuery;
	}
	public String getAttribute() {
		return attribute;
	}
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}
	public List<String> getRemoveCssQueryList() {
		return removeCssQueryList;
	}
	/**
	 * Keeps the caller's list itself rather than a copy, so later changes on either side are
	 * shared, and null is accepted.
	 */
	public void setRemoveCssQueryList(List<String> removeCssQueryList) {
		this.removeCssQueryList = removeCssQueryList;
	}
	/**
	 * A null or empty array leaves the current list unchanged instead of clearing it.
	 */
	public void setRemoveCssQueryList(String[] removeCssQueryList) {
		if(removeCssQueryList!=null && removeCssQueryList.length>0)
			this.removeCssQueryList=new ArrayList<String>(Arrays.asList(removeCssQueryList));
	}
	public String getField() {
		return field;
	}
	public List<String> getRemoveAttrCssQueryList() {
		return removeAttrCssQueryList;
	}
	/**
	 * Stores the reference as given, like the other List setters, so null is possible here.
	 */
	public void setRemoveAttrCssQueryList(List<String> removeAttrCssQueryList) {
		this.removeAttrCssQueryList = removeAttrCssQueryList;
	}
	public void setRemoveAttrCssQueryList(String[] removeAttrCssQueryList) {
		if(removeAttrCssQueryList!=null && removeAttrCssQueryList.length>0)
			this.removeAttrCssQueryList=new ArrayList<String>(Arrays.asList(removeAttrCssQueryList));
	}
	public List<String> getReplaceStrList() {
		return replaceStrList;
	}
	public void setReplaceStrList(List<String> replaceStrList) {
		this.replaceStrList = replaceStrList;
	}
	/**
	 * Same rule as the other array setters: an empty array does not clear existing entries.
	 */
	public void setReplaceStrList(String[] replaceStrList) {
		if(replaceStrList!=null && replaceStrList.length>0)
			this.replaceStrList=new ArrayList<String>(Arrays.asList(replaceStrList));
	}
	public void setField(String field) {
		this.field = field;
	}
		
}
