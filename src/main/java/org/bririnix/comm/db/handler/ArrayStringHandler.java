/*
 * Collects the first column of every row of a result set into a list of strings, for use as a
 * DbUtils query handler.
 */
package org.bririnix.comm.db.handler;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.ResultSetHandler;

public class ArrayStringHandler implements ResultSetHandler<List<String>> 
{
    public List<String> handle(ResultSet rs) throws SQLException
    {
    	// A result set with no rows gives an empty list rather than null.
    	List<String> list = new ArrayList<String>();
        while (rs.next()) 
        {
            // 取每一行的第1列
        	list.add(rs.getString(1));
        }
        return list;
    }
}
