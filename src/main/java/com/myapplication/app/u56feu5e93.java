/*
 * Asks the media scanner to index a path, with each % replaced by the external storage directory
 * plus a slash.
 */
package com.myapplication.app;

import android.media.MediaScannerConnection;
import android.os.Environment;
import com.iapp.app.Aid_YuCodeX;

public class u56feu5e93{

	public void u66f4u65b0(Aid_YuCodeX p, String path){
		path = path.replace("%", Environment.getExternalStorageDirectory() + "/");
		MediaScannerConnection.scanFile(p.activity, new String[]{path}, null, null);
	}
	
}
