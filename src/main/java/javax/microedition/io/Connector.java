package javax.microedition.io;

import com.garsario.framework.plugin.gcf.SMSConnection;

import java.io.IOException;

/**
 * Opens connections by URL; "sms://" is the scheme this platform serves.
 */
public class Connector {

	private Connector() {
	}

	public static Connection open(String name) throws IOException {
		if (name.startsWith(SMSConnection.SCHEME))
			return new SMSConnection(name);
		throw new ConnectionNotFoundException(name);
	}
}
