/*
 * Renders Apache Velocity templates to strings. Each instance builds its own VelocityEngine in
 * getEngine on first use and then reuses it; the engine is set up from the chosen resource loader
 * and encodings. Every getTemplateStr variant loads a template through that engine, merges it with
 * a context and returns the written text. The static getDefaultEngine methods keep a separate
 * engine that all callers share.
 */
package org.bririnix.comm.velocity;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.bririnix.comm.exec.MsgException;

public class MVelocityEngine implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * This value selects classpath loading and ResourceLoaderFile selects loading from disk; any
	 * other value makes engine creation throw MsgException with that value as its message.
	 */
	public static final String ResourceLoaderClass = "RLClass";
	public static final String ResourceLoaderFile = "RLFile";

	/** 模板的输入编码 */
	private String inputEncoding = "UTF-8";

	/** 生成代码的输出编码 */
	private String outputEncoding = "UTF-8";

	/**
	 * Null until the first getEngine call. After that the loader type and encodings are fixed for
	 * this instance, so later changes to ResourceLoaderTYPE have no effect.
	 */
	private VelocityEngine engine;

	public String ResourceLoaderTYPE = ResourceLoaderClass;

	public MVelocityEngine() {
	}

	public MVelocityEngine(String ResourceLoaderTYPE) {
		this.ResourceLoaderTYPE = ResourceLoaderTYPE;
	}

	/**
	 * Keeps the default classpath loader and changes only the encodings.
	 */
	public MVelocityEngine(String inputEncoding, String outputEncoding) {
		this.inputEncoding = inputEncoding;
		this.outputEncoding = outputEncoding;
	}

	public String getTemplateStrEO(String vmPath, VelBeanData beanData)
			throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		// Because the map itself is bound as eo, templates reach beanData as $eo.bean, e.g.
		// $!{eo.bean.className}.
		map.put("bean", beanData); // 在模板中为：$!{eo.bean.fieldList}
		VelocityContext context = new VelocityContext();
		context.put("eo", map); // 将eo这个map对象作为模板的eo变量名 VEL：$!{eo.bean}
		Template tl = getEngine().getTemplate(vmPath);
		StringWriter writer = new StringWriter();
		tl.merge(context, writer);
		// 输出字符串
		return writer.toString();
	}

	public String getTemplateStr(String vmPath, Map<String, Object> map)
			throws Exception {
		VelocityContext context = new VelocityContext();
		context.put("map", map); // 将map对象作为模板的map变量名
		// The configured loader resolves vmPath, either on the classpath or from disk.
		Template tl = getEngine().getTemplate(vmPath);
		StringWriter writer = new StringWriter();
		tl.merge(context, writer);
		// 输出字符串
		return writer.toString();
	}

	public String getTemplateStr(String vmPath, String encoding,
			Map<String, Object> map) throws Exception {
		VelocityContext context = new VelocityContext();
		context.put("map", map); // 将map对象作为模板的map变量名
		// The encoding argument overrides the engine's input encoding for this template only.
		Template tl = getEngine().getTemplate(vmPath, encoding);
		StringWriter writer = new StringWriter();
		tl.merge(context, writer);
		// 输出字符串
		return writer.toString();
	}

	/**
	 * The caller supplies every template variable; nothing is added to the context here.
	 */
	public String getTemplateStr(String vmPath, VelocityContext context)
			throws Exception {
		Template tl = getEngine().getTemplate(vmPath);
		StringWriter writer = new StringWriter();
		tl.merge(context, writer);
		// 输出字符串
		return writer.toString();
	}

	public String getTemplateStr(String vmPath, String encoding,
			VelocityContext context) throws Exception {
		Template tl = getEngine().getTemplate(vmPath, encoding);
		StringWriter writer = new StringWriter();
		tl.merge(context, writer);
		// 输出字符串
		return writer.toString();
	}

	public VelocityEngine getEngine() throws Exception {
		if (engine == null) {
			VelocityEngine ve = new VelocityEngine();
			Properties p = new Properties();
			if (ResourceLoaderFile.equals(getResourceLoaderTYPE())) {
				// 使用磁盘读取模板
				p.setProperty("resource.loader", "file");
				p.setProperty(
						"file.resource.loader.class",
						"org.apache.velocity.runtime.resource.loader.FileResourceLoader");
			} else if (ResourceLoaderClass.equals(getResourceLoaderTYPE())) {
				p.setProperty("resource.loader", "class");
				p.setProperty("class.resource.loader.class",
						"org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
			} else {
				// Also reached for a null type, since equals is called on the constants.
				throw new MsgException(getResourceLoaderTYPE());
			}
			p.setProperty("input.encoding", inputEncoding);
			p.setProperty("output.encoding", outputEncoding);
			// init must run before getTemplate. The engine is stored only after init succeeds, so
			// a failure leaves engine null and the next call tries again.
			ve.init(p);
			engine = ve;
		}
		return engine;
	}

	private static VelocityEngine defaultEngine;

	public static VelocityEngine getDefaultEngine(String resourceLoaderType,
			String inputEncoding, String outputEncoding) throws Exception {
		// Once set, defaultEngine is returned as it is, so the arguments of the first successful
		// call fix the setup for all later callers, whichever overload they use.
		if (defaultEngine == null) {
			VelocityEngine ve = new VelocityEngine();
			Properties p = new Properties();
			if (ResourceLoaderFile.equals(resourceLoaderType)) {
				// 使用磁盘读取模板
				p.setProperty("resource.loader", "file");
				p.setProperty(
						"file.resource.loader.class",
						"org.apache.velocity.runtime.resource.loader.FileResourceLoader");
			} else if (ResourceLoaderClass.equals(resourceLoaderType)) {
				p.setProperty("resource.loader", "class");
				p.setProperty("class.resource.loader.class",
						"org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
			} else {
				throw new MsgException(resourceLoaderType);
			}
			p.setProperty("input.encoding", inputEncoding);
			p.setProperty("output.encoding", outputEncoding);
			ve.init(p);
			defaultEngine = ve;
		}
		return defaultEngine;
	}

	public static VelocityEngine getDefaultEngine(String resourceLoaderType)
			throws Exception {
		if (defaultEngine == null) {
			VelocityEngine ve = new VelocityEngine();
			Properties p = new Properties();
			if (ResourceLoaderFile.equals(resourceLoaderType)) {
				// 使用磁盘读取模板
				p.setProperty("resource.loader", "file");
				p.setProperty(
						"file.resource.loader.class",
						"org.apache.velocity.runtime.resource.loader.FileResourceLoader");
			} else if (ResourceLoaderClass.equals(resourceLoaderType)) {
				p.setProperty("resource.loader", "class");
				p.setProperty("class.resource.loader.class",
						"org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
			} else {
				throw new MsgException(resourceLoaderType);
			}
			// This overload fixes both encodings to GB18030 instead of taking them as parameters.
			p.setProperty("input.encoding", "GB18030");
			p.setProperty("output.encoding", "GB18030");
			ve.init(p);
			defaultEngine = ve;
		}
		return defaultEngine;
	}

	public String getResourceLoaderTYPE() {
		return ResourceLoaderTYPE;
	}

}
