package org.bririnix.comm.db.utils;

import java.io.Serializable;
import java.util.List;

/**
<p>
<i>行删除最佳实现方式</i>
直接在主键上使用IN语句
</p>
*/
public class SQLHelper implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	/** 
	 * <p>
	 * <i>构建多个字段的LIKE语句</i>
	 * <pre>
	 * 有时我们希望检索满足任意一个条件的记录，我们使用关系操作符OR来组合查询条件。
	 * SELECT * from Accounts WHERE IDNumber LIKE '1234%' OR IDNumber LIKE '5678%'
	 * </pre>
	 * </p>
	 * @param #field 字段
	 * @param #list 字段列表
	 * @return String
	 */
	public static String getLIKESQL(String field, List<String> list)
	{
		if(list != null && list.size() > 0)
		{
			return getLIKESQL(field, list.toArray(new String[0]));
		}
		else
		{
			return "";
		}
	}
	
	/** 
	 * <p>
	 * <i>构建多个字段的LIKE语句</i>
	 * <pre>
	 * 有时我们希望检索满足任意一个条件的记录，我们使用关系操作符OR来组合查询条件。
	 * SELECT * from Accounts WHERE IDNumber LIKE '1234%' OR IDNumber LIKE '5678%'
	 * </pre>
	 * </p>
	 * @param #field 字段
	 * @param #strs 字段列表
	 * @return String
	 */
	public static String getLIKESQL(String field, String[] strs)
	{
		if(strs!=null&&strs.length>0){
			StringBuffer sql=new StringBuffer(" ");
			for(int i=0;i<strs.length;i++){
				if(i==0){
					sql.append(field);
					sql.append(" LIKE '");
					sql.append(escape(strs[i]));
					sql.append("%' ");
				}else{
					sql.append(" OR ");
					sql.append(field);
					sql.append(" LIKE '");
					sql.append(escape(strs[i]));
					sql.append("%' ");
				}	
			}
			return sql.toString();
		}else{
			return "";
		}
	}
	
	/** 
	 * <p>
	 * <i>构建IN语句</i>
	 * </p>
	 * @param #field 字段
	 * @param #strs 字段列表
	 * @return String
	 */
	public static String getINSQL(String field, String[] strs)
	{
		if(strs!=null&&strs.length>0)
		{
			StringBuffer sql=new StringBuffer("(");
			for(int i=0;i<strs.length;i++)
			{
				if(i==0)
				{
					sql.append(field);
					sql.append(" IN (");
					sql.append("'");
					sql.append(escape(strs[i]));
					sql.append("'");
				}
				else
				{
					if(i % 200 == 0)
					{	// 如果有多于200条数据就构建两个以上的IN语句
						sql.append(") OR ");
						sql.append(field);
						sql.append(" IN (");
						sql.append("'");
						sql.append(escape(strs[i]));
						sql.append("'");
					}
					else
					{
						sql.append(",'");
						sql.append(escape(strs[i]));
						sql.append("'");
					}
				}
				if(i==strs.length-1)
					sql.append(")");
			}
			sql.append(")");
			return sql.toString();
		}else{
			return "";
		}
	}
	
	/** 
	 * <p>
	 * <i>构建IN语句</i>
	 * </p>
	 * @param #field 字段
	 * @param #list 字段列表
	 * @return String
	 */
	public static String getINSQL(String field, List<String> list)
	{
		if(list != null && list.size() > 0)
		{
			return getINSQL(field, list.toArray(new String[0]));
		}
		else
		{
			return "";
		}
	}
	
	/** 转义字符串字面量中的单引号 */
	private static String escape(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
}
