package javax.microedition.rms;

import android.app.Activity;
import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

/**
 * A record store kept as one file in the app's private storage, written through on each change.
 * Opening an open store again gives the same object; it stays open until closed as often.
 */
public class RecordStore {

	private static File dir;
	private static final Hashtable<String, RecordStore> openStores = new Hashtable<String, RecordStore>();

	private final String name;
	private final TreeMap<Integer, byte[]> records = new TreeMap<Integer, byte[]>();
	private int nextRecordID = 1;
	private volatile int openCount;

	private RecordStore(String name) {
		this.name = name;
	}

	/** Stores are kept in the activity's private folder "rms". */
	public static void initRecordStore(Activity activity) {
		dir = activity.getDir("rms", Context.MODE_PRIVATE);
	}

	public static RecordStore openRecordStore(String recordStoreName,
			boolean createIfNecessary) throws RecordStoreException,
			RecordStoreNotFoundException {
		synchronized (openStores) {
			RecordStore store = openStores.get(recordStoreName);
			if (store == null) {
				store = new RecordStore(recordStoreName);
				if (store.file().exists())
					store.load();
				else if (createIfNecessary)
					store.save();
				else
					throw new RecordStoreNotFoundException(recordStoreName);
				openStores.put(recordStoreName, store);
			}
			store.openCount++;
			return store;
		}
	}

	public static void deleteRecordStore(String recordStoreName)
			throws RecordStoreException, RecordStoreNotFoundException {
		synchronized (openStores) {
			if (openStores.containsKey(recordStoreName))
				throw new RecordStoreException(recordStoreName + " is open");
			if (!new File(dir, recordStoreName).delete())
				throw new RecordStoreNotFoundException(recordStoreName);
		}
	}

	public void closeRecordStore() throws RecordStoreNotOpenException,
			RecordStoreException {
		synchronized (openStores) {
			checkOpen();
			if (--openCount == 0)
				openStores.remove(name);
		}
	}

	public synchronized int getNumRecords() throws RecordStoreNotOpenException {
		checkOpen();
		return records.size();
	}

	public synchronized int addRecord(byte[] data, int offset, int numBytes)
			throws RecordStoreNotOpenException, RecordStoreException {
		checkOpen();
		records.put(nextRecordID, copy(data, offset, numBytes));
		nextRecordID++;
		save();
		return nextRecordID - 1;
	}

	public synchronized void setRecord(int recordId, byte[] newData, int offset,
			int numBytes) throws RecordStoreNotOpenException,
			InvalidRecordIDException, RecordStoreException {
		record(recordId);
		records.put(recordId, copy(newData, offset, numBytes));
		save();
	}

	/** A copy of the record, or null for a record of no bytes. */
	public synchronized byte[] getRecord(int recordId)
			throws RecordStoreNotOpenException, InvalidRecordIDException,
			RecordStoreException {
		byte[] data = record(recordId);
		return data.length == 0 ? null : data.clone();
	}

	private byte[] record(int recordId) throws RecordStoreNotOpenException,
			InvalidRecordIDException {
		checkOpen();
		byte[] data = records.get(recordId);
		if (data == null)
			throw new InvalidRecordIDException(name + " has no record " + recordId);
		return data;
	}

	private void checkOpen() throws RecordStoreNotOpenException {
		if (openCount == 0)
			throw new RecordStoreNotOpenException(name);
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] record = new byte[numBytes];
		if (numBytes > 0)
			System.arraycopy(data, offset, record, 0, numBytes);
		return record;
	}

	private File file() {
		return new File(dir, name);
	}

	/** File layout: next record id, record count, then per record its id, length and bytes. */
	private void save() throws RecordStoreException {
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file()));
			try {
				out.writeInt(nextRecordID);
				out.writeInt(records.size());
				for (Map.Entry<Integer, byte[]> record : records.entrySet()) {
					out.writeInt(record.getKey());
					out.writeInt(record.getValue().length);
					out.write(record.getValue());
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}

	private void load() throws RecordStoreException {
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file()));
			try {
				nextRecordID = in.readInt();
				for (int n = in.readInt(); n > 0; n--) {
					int id = in.readInt();
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					records.put(id, data);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}
}
