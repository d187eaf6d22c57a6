/*
 * Groups helpers for blank checks, file-name suffixing, date formatting, number parsing, sleeping,
 * reflective class loading and string building. checkNull, getObjClass and both newObj overloads
 * report failure as MsgException, while parseInt falls back to a caller default. The only state is
 * a static date format and a per-instance Random.
 */
package org.bririnix.comm.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.bririnix.comm.exec.MsgException;

public class MTools {

	/**
	 * 如果obj为null或空串，就会抛出异常
	 * 
	 * @param obj
	 *            检查属性对象
	 * @param msg
	 *            异常信息
	 */
	public void checkNull(Object obj, String msg) {
		// There is no trim here, so " " passes, unlike in isNull; for String input only "" counts
		// as empty.
		if (obj == null || obj.equals("")) {
			throw new MsgException(msg);
		}
	}

	/**
	 * filename="F:\\tmp\\tempFile4053354960016082353.txt"
	 * suffix="-qq"
	 * 
	 * 返回：F:\\tmp\\tempFile4053354960016082353-qq.txt
	 * 
	 * @param filename
	 *            - 文件名
	 * @param suffix
	 *            - 文件名部分字符串，插入这个字符串
	 * @return
	 */
	public String fileNameAddSuffix(String filename, String suffix) {
		if ((filename != null) && (!filename.equals("")) && (suffix != null) && (!suffix.equals(""))) {
			// With no dot the suffix goes at the end, e.g. ("readme", "-v2") gives "readme-v2",
			// while ("a.tar.gz", "-v2") gives "a.tar-v2.gz" because only the last dot counts.
			int dindex = filename.lastIndexOf(".");
			if (dindex < 0) {
				dindex = filename.length();
			}
			return new StringBuilder(filename.substring(0, dindex)).append(suffix).append(filename.substring(dindex, filename.length())).toString();
		} else {
			return filename;
		}
	}

	/**
	 * 如果obj不等于null且toString字符串不等于空串就返回false，其他情况返回true
	 * 
	 * @param obj
	 *            - 要检查的字符串
	 * @return
	 */
	public boolean isNull(Object obj) {
		if (obj == null) {
			return true;
		} else if (obj.toString().trim().equals("")) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true at the first element that is null or blank after trim; with no arguments the
	 * loop is skipped and the result is false.
	 */
	public boolean isNull(Object... objs) {
		int len = objs.length;
		for (int i = 0; i < len; i++) {
			Object obj = objs[i];
			if (obj == null) {
				return true;
			} else if (obj.toString().trim().equals("")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 如果obj不等于null且toString字符串不等于空串就返回true，其他情况返回false
	 * 
	 * @param obj
	 *            - 要检查的字符串
	 * @return
	 */
	public boolean notNull(Object obj) {
		if (obj == null) {
			return false;
		} else if (obj.toString().trim().equals("")) {
			return false;
		}
		return true;
	}

	/**
	 * Static, so every MTools instance shares this one formatter, which getCurDate1 uses to
	 * produce eight digits: year, month, then day.
	 */
	public static SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd");

	/**
	 * 获取当前时间对应的字符串（yyyyMMdd）
	 * 
	 * @return
	 */
	public String getCurDate1() {
		return format1.format(new Date());
	}

	public Object[][] getObjObj(List<Object[]> list) {
		Object[][] objobj = new Object[list.size()][];
		int len = list.size();
		for (int i = 0; i < len; i++) {
			// Rows are stored by reference and not copied, so editing a row's element also changes
			// the array held in the list.
			objobj[i] = list.get(i);
		}
		return objobj;
	}

	/**
	 * 该方法的作用是避免在返回字符串的方法中出现空指针异常。
	 * 
	 * @param obj
	 * @return
	 */
	public String toStr(Object obj) {
		if (obj == null)
			return null;
		if (obj instanceof String) {
			return (String) obj;
		} else {
			return obj.toString();
		}
	}

	private Random rand = new Random();

	/**
	 * 虚拟机产生一个小于withNumber的随机数
	 * 
	 * @param withNumber
	 * @return
	 */
	public int randomAbsInt(int withNumber) {
		// A withNumber of zero makes the modulo throw ArithmeticException.
		int i = Math.abs(rand.nextInt());
		return i % withNumber;
	}

	/**
	 * 将字符串转换为整数，如果转换出现异常则返回默认值
	 * 
	 * @param s
	 *            - 字符串
	 * @param def
	 *            - 默认返回值
	 * @return 返回该字符串的int值
	 */
	public int parseInt(String s, int def) {
		try {
			// Any failure, including null, "4.2" or a value beyond int range, yields def; "42"
			// yields 42.
			return Integer.parseInt(s);
		} catch (Exception e) {
			return def;
		}
	}

	/**
	 * 以millis毫秒为单位睡眠
	 * 
	 * @param millis
	 *            睡眠毫秒数
	 */
	public void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Sets the interrupt flag again after sleep cleared it, so the caller can still see
			// the interruption; the sleep just ends early.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * 睡眠1秒钟
	 */
	public void pause1() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * 睡眠2秒钟
	 */
	public void pause2() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * 返回Class对象
	 * 
	 * @param className
	 * @return
	 */
	public Class<?> getObjClass(String className) {
		try {
			return Class.forName(className);
		} catch (Exception e) {
			throw new MsgException(new StringBuilder("加载[").append(className).append("]类失败，请检查。").toString(), e);
		}
	}

	/**
	 * 根据className创建实例
	 * 
	 * @param className
	 * @return
	 */
	public Object newObj(String className) {
		try {
			// Needs an accessible no-argument constructor; a missing class, a failing constructor
			// or an access error each become one MsgException that names className and carries the
			// cause.
			return Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new MsgException(new StringBuilder("创建[").append(className).append("]对象失败，请检查。").toString(), e);
		}
	}

	/**
	 * 根据Class类型创建实例
	 * 
	 * @param clazz
	 * @return
	 */
	public Object newObj(Class<?> clazz) {
		try {
			return clazz.newInstance();
		} catch (Exception e) {
			throw new MsgException(new StringBuilder("创建[").append(clazz.getName()).append("]对象失败，请检查。").toString(), e);
		}
	}

	/**
	 * 将字符串首个字母转化为大写字母
	 * 
	 * @param str
	 * @return
	 */
	public String firstLetterUpperCase(String str) {
		// An empty string makes substring(0, 1) throw, and null throws NullPointerException.
		return new StringBuilder(str.substring(0, 1).toUpperCase()).append(str.substring(1, str.length())).toString();
	}

	/**
	 * 获取序列化版本ID，该版本ID是一个随机数
	 * 
	 * @return
	 */
	public long getSerialVersionUID() {
		return new Random().nextLong();
	}

	public String getListLine(List<String> list) {
		StringBuilder sb = new StringBuilder();
		Iterator<String> iter = list.iterator();
		while (iter.hasNext()) {
			// Every element, including the last, is followed by a newline; an empty list gives "".
			sb.append(iter.next()).append("\n");
		}
		return sb.toString();
	}
}
