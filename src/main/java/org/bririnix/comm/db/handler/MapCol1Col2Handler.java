/*
 * Turns a JDBC result set into a map keyed by each row's first column, with the second column as
 * the value; any further columns are ignored.
 */
package org.bririnix.comm.db.handler;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.dbutils.ResultSetHandler;

public class MapCol1Col2Handler implements ResultSetHandler<Map<Object,Object>> 
{
    public Map<Object,Object> handle(ResultSet rs) throws SQLException
    {
    	Map<Object,Object> map = new HashMap<Object,Object>();
        while (rs.next()) 
        {
            // 将这一行的第1列放在key上，第2列放在value上
        	Object col1_value = rs.getObject(1);
        	Object col2_value = rs.getObject(2);
            // A repeated first-column value overwrites the earlier entry, so the last row wins.
            map.put(col1_value, col2_value);
        }
        return map;
    }
}
