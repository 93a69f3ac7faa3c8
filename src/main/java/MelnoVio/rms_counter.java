package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one string under each key, in a record store of the key's name, so it outlives a restart.
 */
public class rms_counter {

	/**
	 * The value stored under key, or "" when there is none.
	 */
	static String Get(String key) {
		try {
			RecordStore rs = RecordStore.openRecordStore(key, false);
			try {
				if (rs.getNumRecords() > 0) {
					return new String(rs.getRecord(1));
				}
			} finally {
				rs.closeRecordStore();
			}
		} catch (Exception e) { }
		return "";
	}

	/**
	 * Stores value under key in place of the old one.
	 */
	static void Set(String key, String value) {
		try {
			RecordStore rs = RecordStore.openRecordStore(key, true);
			byte data[] = value.getBytes();
			if (rs.getNumRecords() == 0) {
				rs.addRecord(data, 0, data.length);
			} else {
				rs.setRecord(1, data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
