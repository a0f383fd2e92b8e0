/*
 * Fetches the body of an HTTP GET as a byte array. getConnectionResponse builds the URL and has
 * setConnReqProperty set headers and timeouts before any connection exists. It then hands the
 * connection to getConnResponseCore, which reads the body and closes the stream, and its own
 * finally block disconnects. I/O failures come back as null rather than as exceptions, while a
 * SecurityException is passed on to the caller.
 */
package com.telrelix.PaymentSdkV2.Payments.Sms.Mix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnUtil {
	public static byte[] getConnectionResponse(String address) throws SecurityException {
		byte result[] = null;
		HttpURLConnection conn = null;
		
    	try {    		
			// The address is passed through HttpClientUtil.toServer first, so the URL opened may
			// differ from the argument.
			URL url = new URL(HttpClientUtil.toServer(address));
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			// Request properties can only be set before connect, which getConnResponseCore calls
			// next.
			setConnReqProperty(conn);
			result = getConnResponseCore(conn);
			
    	} catch(IOException ioe) {
    		// A malformed URL is also an IOException, so it ends here and the method returns null.
    		ioe.printStackTrace();
    		
    	} catch(SecurityException se)	{
    		throw se;
    		
    	} finally {
    		if (conn != null)	{
    			conn.disconnect();
    		}
    	}

    	return result;
	}
	
	private static byte[] getConnResponseCore(HttpURLConnection conn) {
		byte result[] = null;
		InputStream iStream = null;
		
		if (conn == null) {
			return null;
		}
		
		try {
			conn.connect();
			
			int responseCode = conn.getResponseCode();
			System.out.println("response code = " + responseCode);
			// a WML page is not the requested data
			String contentType = conn.getHeaderField("Content-Type");
			// A WML page yields null even with a 200 status, so callers cannot tell it apart from
			// a failed request.
			if (contentType != null && contentType.indexOf("text/vnd.wap.wml") != -1) {
				return null;
			}
			
			// For error status codes getInputStream throws an IOException, which the catch below
			// turns into null.
			iStream = conn.getInputStream();
			int dataSize = conn.getContentLength();
			// With a known length the array is filled exactly, e.g. Content-Length 1024 read as
			// 600 then 424 bytes ends with offset 1024.
			if (dataSize > 0) {
				result = new byte[dataSize];
				int offset = 0;
				while (offset < dataSize) {
					int count = iStream.read(result, offset, dataSize - offset);
					if (count == -1) {
						throw new IOException("response ended before declared content length");
					}
					offset += count;
				}
			} else 	{
				// For length -1 (unknown) or 0, bytes are copied one at a time until end of
				// stream, so an empty body gives an empty array, not null.
				ByteArrayOutputStream o = new ByteArrayOutputStream();
				while (true) {
					int chr = iStream.read();
					if (chr == -1) {
						break;
					}
					
					o.write(chr);
				}
			
				o.flush();
				result = o.toByteArray();
				o.close();
			}
		} catch (IOException e) {
			// Bytes already read are discarded: any I/O error makes the whole result null.
			result = null;
			e.printStackTrace();
			
		} finally {
			if (iStream != null)	{
				try {
					iStream.close();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return result;
	}
	
    private static final void setConnReqProperty(HttpURLConnection conn) throws IOException {
        
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("User-Agent", "LT_MINI_BROWSER");
        conn.setRequestProperty("Content-Language", "zh-cn");
        conn.setRequestProperty("Accept", "text/plain");
        conn.setRequestProperty("Connection", "close");
        // Ten-second limits apply to connecting and to each read; a timeout surfaces as an
        // IOException and thus as null.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
	}
}
