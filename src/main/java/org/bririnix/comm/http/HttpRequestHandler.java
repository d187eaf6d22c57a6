/*
 * Sends one form-encoded HTTP POST and keeps the response status, body and raw response for
 * reading afterwards. The constructor builds a client with the given user agent. handle() then
 * builds the request from the stored URL, headers and parameters, executes it, reads the body in
 * the configured charset and closes the client. Read the getters only after handle returns.
 */
package org.bririnix.comm.http;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.bririnix.biz.handle.AbstractHandler;

public class HttpRequestHandler<T> extends AbstractHandler<T> {
  private String userAgent;

  private String requestUrl;

  private String charset;

  private Map<?, ?> requestParam;

  private Map<?, ?> requestHeader;

  private int statusCode;

  private String content;

  private HttpResponse httpResponse;

  private CloseableHttpClient httpClient;

  public HttpRequestHandler(String requestUrl, Map<?, ?> requestParam, Map<?, ?> requestHeader, String userAgent) {
    // Defaults the charset to UTF-8, which both encodes the form body and decodes the response.
    this(requestUrl, requestParam, requestHeader, userAgent, Consts.UTF_8.toString());
  }

  public HttpRequestHandler(String requestUrl, Map<?, ?> requestParam, Map<?, ?> requestHeader, String userAgent, String charset) {
    this.userAgent = userAgent;
    this.requestUrl = requestUrl;
    this.charset = charset;
    this.requestParam = requestParam;
    this.requestHeader = requestHeader;
    initHttpClient();
  }

  private void initHttpClient() {
    HttpClientBuilder clientBuilder = HttpClientBuilder.create();
    clientBuilder.setUserAgent(userAgent);
    httpClient = clientBuilder.build();
  }

  @Override
  public T handle() throws Exception {
    try {
      HttpPost post = this.buildHttpPost();
      httpResponse = httpClient.execute(post);
      HttpEntity entity = httpResponse.getEntity();
      statusCode = httpResponse.getStatusLine().getStatusCode();
      content = IOUtils.toString(entity.getContent(),charset);
      EntityUtils.consume(entity);
    } finally {
      httpClient.close();
    }
    return null;
  }

  protected HttpPost buildHttpPost() throws UnsupportedEncodingException {
    HttpPost post = new HttpPost(requestUrl);
    post.setProtocolVersion(HttpVersion.HTTP_1_1);
    setHttpPostHeader(post);

    List<NameValuePair> paraList = buildNameValuePair(requestParam);
    if (paraList != null) {
      // The body is attached only for a non-null, non-empty parameter map; otherwise the POST is
      // sent with no entity.
      post.setEntity(new UrlEncodedFormEntity(paraList, charset));
    }
    // 设置请求和传输超时时间
    RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(10000).setConnectTimeout(10000).setConnectionRequestTimeout(5000).build();
    // Timeouts are in milliseconds: 10 s to connect, 10 s between data packets, and 5 s to get a
    // connection from the pool.
    post.setConfig(requestConfig);
    return post;
  }

  private void setHttpPostHeader(HttpPost post) {
    if (requestHeader != null && !requestHeader.isEmpty()) {
      // Keys must be Strings, since they are copied into a String array. Each value must be
      // non-null, because its toString() becomes the header value.
      String[] keys = requestHeader.keySet().toArray(new String[] {});
      int len = keys.length;
      for (int i = 0; i < len; i++) {
        String key = keys[i];
        post.addHeader(key, requestHeader.get(key).toString());
      }
    }
  }

  /**
   * Turns every map entry into a form field, with the value converted to text by tool().toStr. It
   * returns null, not an empty list, for a null or empty map, and buildHttpPost relies on that to
   * skip the body.
   */
  public List<NameValuePair> buildNameValuePair(Map<?, ?> paraMap) {
    if (paraMap != null && !paraMap.isEmpty()) {
      List<NameValuePair> list = new ArrayList<NameValuePair>();
      String[] keys = paraMap.keySet().toArray(new String[] {});
      int len = keys.length;
      for (int i = 0; i < len; i++) {
        String key = keys[i];
        list.add(new BasicNameValuePair(key, tool().toStr(paraMap.get(key))));
      }
      return list;
    }
    return null;
  }

  public HttpResponse getHttpResponse() {
    return httpResponse;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getContent() {
    return content;
  }


}
