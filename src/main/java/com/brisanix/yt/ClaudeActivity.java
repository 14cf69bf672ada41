/*
 * Lets the user pick one of several skin archives, downloads the chosen ZIP over HTTP with a
 * progress bar, and unpacks it into two folders on external storage. onCreate binds the views and
 * wires the buttons in initialize, then runs initializeLogic only after both storage permissions
 * are granted or the permission request returns. Four buttons ask for confirmation and one
 * downloads at once; each sets the shared url field and starts a new DownloadTask. The task's
 * background step writes the archive to a temporary file, and its onPostExecute extracts it with
 * _UnZip into two folders, deletes the archive and shows a bottom sheet. The fields filename,
 * size, sumCount, result and path2 are shared by every task started, while each task keeps its own
 * archive path.
 */
package com.brisanix.yt;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.cyberalpha.darkIOS.iOSDark;
import com.cyberalpha.darkIOS.iOSDarkBuilder;
import com.cyberalpha.darkIOS.iOSDarkClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ClaudeActivity extends AppCompatActivity {
	
	/**
	 * Name guessed from the download URL in doInBackground on a worker thread; shared by every
	 * DownloadTask, so a later task overwrites an earlier task's value.
	 */
	private String filename = "";
	/**
	 * Second extraction target, set in doInBackground to the NOXIOUS2022 folder under external
	 * storage and read later in onPostExecute.
	 */
	private String path2 = "";
	/**
	 * First extraction target, set in onPostExecute to the Android/data folder under external
	 * storage just before extracting.
	 */
	private String path1 = "";
	/**
	 * Bytes written so far in the current download; reset to 0 before each copy loop and used as
	 * the progress numerator.
	 */
	private double sumCount = 0;
	/**
	 * Content-Length of the 200 response; getContentLength gives -1 when the length is unknown,
	 * and then no progress is published.
	 */
	private double size = 0;
	/**
	 * Last archive URL chosen by a button; it is passed to execute as the task parameter, so a
	 * running task is unaffected when a later press changes it.
	 */
	private String url = "";
	/**
	 * Outcome string of doInBackground: empty on success, otherwise an error text; onPostExecute
	 * treats any non-empty value as failure.
	 */
	private String result = "";
	
	private LinearLayout linear1;
	private LinearLayout linear4;
	private LinearLayout linear3;
	private ScrollView vscroll2;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear16;
	private LinearLayout linear12;
	private LinearLayout linear17;
	private LinearLayout linear18;
	private LinearLayout linear22;
	private LinearLayout linear23;
	private LinearLayout linear27;
	private LinearLayout linear28;
	private LinearLayout linear43;
	private LinearLayout linear50;
	private CardView cardview1;
	private LinearLayout linear13;
	private LinearLayout linear14;
	private ImageView imageview4;
	private ImageView imageview8;
	private Button button2;
	private CardView cardview2;
	private LinearLayout linear19;
	private LinearLayout linear20;
	private ImageView imageview5;
	private ImageView imageview9;
	private Button button6;
	private CardView cardview3;
	private LinearLayout linear24;
	private LinearLayout linear25;
	private ImageView imageview6;
	private ImageView imageview10;
	private Button button7;
	private CardView cardview5;
	private LinearLayout linear29;
	private LinearLayout linear30;
	private ImageView imageview7;
	private ImageView imageview11;
	private Button button8;
	private CardView cardview8;
	private LinearLayout linear51;
	private LinearLayout linear52;
	private ImageView imageview16;
	private ImageView imageview17;
	private Button button11;
	private LinearLayout linear42;
	private ImageView imageview1;
	private LinearLayout linear7;
	private ImageView imageviewi;
	private TextView textview3;
	private LinearLayout progresslinear2;
	private ProgressBar progressbar2;
	private TextView textview4;
	private TextView textview5;
	private TextView textview2;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private Button button1;
	
	private RequestNetwork net;
	/**
	 * Builder field; onPostExecute declares a local BottomSheetDialog with the same name that
	 * hides it inside that block.
	 */
	private AlertDialog.Builder diag;
	private RequestNetwork.RequestListener _net_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.claude);
		initialize(_savedInstanceState);
		// Both READ and WRITE external storage must already be granted to skip the request;
		// otherwise the previews load only when onRequestPermissionsResult fires.
		if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			initializeLogic();
		}
		else {
			// Request code 1000 is the value onRequestPermissionsResult checks before calling
			// initializeLogic.
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		// initializeLogic runs whenever request 1000 returns, whatever the grant results contain,
		// so the previews load even when the user denies.
		if (_requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Binds every view id from R.layout.claude and attaches the click listeners; it must run after
	 * setContentView, or findViewById finds no views.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear4 = findViewById(R.id.linear4);
		linear3 = findViewById(R.id.linear3);
		vscroll2 = findViewById(R.id.vscroll2);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		linear16 = findViewById(R.id.linear16);
		linear12 = findViewById(R.id.linear12);
		linear17 = findViewById(R.id.linear17);
		linear18 = findViewById(R.id.linear18);
		linear22 = findViewById(R.id.linear22);
		linear23 = findViewById(R.id.linear23);
		linear27 = findViewById(R.id.linear27);
		linear28 = findViewById(R.id.linear28);
		linear43 = findViewById(R.id.linear43);
		linear50 = findViewById(R.id.linear50);
		cardview1 = findViewById(R.id.cardview1);
		linear13 = findViewById(R.id.linear13);
		linear14 = findViewById(R.id.linear14);
		imageview4 = findViewById(R.id.imageview4);
		imageview8 = findViewById(R.id.imageview8);
		button2 = findViewById(R.id.button2);
		cardview2 = findViewById(R.id.cardview2);
		linear19 = findViewById(R.id.linear19);
		linear20 = findViewById(R.id.linear20);
		imageview5 = findViewById(R.id.imageview5);
		imageview9 = findViewById(R.id.imageview9);
		button6 = findViewById(R.id.button6);
		cardview3 = findViewById(R.id.cardview3);
		linear24 = findViewById(R.id.linear24);
		linear25 = findViewById(R.id.linear25);
		imageview6 = findViewById(R.id.imageview6);
		imageview10 = findViewById(R.id.imageview10);
		button7 = findViewById(R.id.button7);
		cardview5 = findViewById(R.id.cardview5);
		linear29 = findViewById(R.id.linear29);
		linear30 = findViewById(R.id.linear30);
		imageview7 = findViewById(R.id.imageview7);
		imageview11 = findViewById(R.id.imageview11);
		button8 = findViewById(R.id.button8);
		cardview8 = findViewById(R.id.cardview8);
		linear51 = findViewById(R.id.linear51);
		linear52 = findViewById(R.id.linear52);
		imageview16 = findViewById(R.id.imageview16);
		imageview17 = findViewById(R.id.imageview17);
		button11 = findViewById(R.id.button11);
		linear42 = findViewById(R.id.linear42);
		imageview1 = findViewById(R.id.imageview1);
		linear7 = findViewById(R.id.linear7);
		imageviewi = findViewById(R.id.imageviewi);
		textview3 = findViewById(R.id.textview3);
		progresslinear2 = findViewById(R.id.progresslinear2);
		progressbar2 = findViewById(R.id.progressbar2);
		textview4 = findViewById(R.id.textview4);
		textview5 = findViewById(R.id.textview5);
		textview2 = findViewById(R.id.textview2);
		linear8 = findViewById(R.id.linear8);
		linear9 = findViewById(R.id.linear9);
		button1 = findViewById(R.id.button1);
		net = new RequestNetwork(this);
		diag = new AlertDialog.Builder(this);
		
		// Each skin button follows the same pattern: a non-cancelable dialog where YES stores the
		// archive URL in url and starts a new DownloadTask, and NO only dismisses.
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				new iOSDarkBuilder(ClaudeActivity.this)
				.setTitle("CLAUDE STARLIGHT")
				.setSubtitle("DO YOU WANT TO INJECT THIS SKIN?")
				.setBoldPositiveLabel(false)
				.setCancelable(false)
				.setPositiveListener("YES", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						// execute hands the URL to the task as its own parameter; it returns at
						// once, and the download continues on a background thread after the dialog
						// closes.
						url = "https://skins.example/patcher/CLAUDE%20STARLIGHT.zip";
						(new DownloadTask()).execute(url);
						dialog.dismiss();
					}
				})
				.setNegativeListener("NO", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						dialog.dismiss();
					}
				})
				.build()
				.show();
			}
		});
		
		button6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				new iOSDarkBuilder(ClaudeActivity.this)
				.setTitle("CLAUDE EPIC")
				.setSubtitle("DO YOU WANT TO INJECT THIS SKIN?")
				.setBoldPositiveLabel(false)
				.setCancelable(false)
				.setPositiveListener("YES", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						url = "https://skins.example/patcher/CLAUDE%20EPIC.zip";
						(new DownloadTask()).execute(url);
						dialog.dismiss();
					}
				})
				.setNegativeListener("NO", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						dialog.dismiss();
					}
				})
				.build()
				.show();
			}
		});
		
		button7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				new iOSDarkBuilder(ClaudeActivity.this)
				.setTitle("CLAUDE CHRISTMAS")
				.setSubtitle("DO YOU WANT TO INJECT THIS SKIN?")
				.setBoldPositiveLabel(false)
				.setCancelable(false)
				.setPositiveListener("YES", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						url = "https://skins.example/patcher/CLAUDE%20CHRISTMAS.zip";
						(new DownloadTask()).execute(url);
						dialog.dismiss();
					}
				})
				.setNegativeListener("NO", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						dialog.dismiss();
					}
				})
				.build()
				.show();
			}
		});
		
		button11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				new iOSDarkBuilder(ClaudeActivity.this)
				.setTitle("CLAUDE SANRIO")
				.setSubtitle("DO YOU WANT TO INJECT THIS SKIN?")
				.setBoldPositiveLabel(false)
				.setCancelable(false)
				.setPositiveListener("YES", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						// This archive is fetched from a different server folder than the other
						// skins; the rest of the flow is identical.
						url = "https://skins.example/xodus/CLAUDE%20SANRIO.zip";
						(new DownloadTask()).execute(url);
						dialog.dismiss();
					}
				})
				.setNegativeListener("NO", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						dialog.dismiss();
					}
				})
				.build()
				.show();
			}
		});
		
		// Unlike the skin buttons, this one starts the download immediately with no confirmation
		// dialog.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				url = "https://skins.example/patcher/CLAUDE%20BACKUP.zip";
				(new DownloadTask()).execute(url);
			}
		});
		
		_net_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
				
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				
			}
		};
	}
	
	/**
	 * Shows the progress container, styles button1 and loads the five preview images; it is
	 * reached either from onCreate or from the permission result.
	 */
	private void initializeLogic() {
		progresslinear2.setVisibility(View.VISIBLE);
		// The anonymous GradientDrawable subclass configures itself in one expression: corner
		// radius 10 px, a 2 px light grey stroke and a near-black fill.
		button1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int _radius, int _stroke, int _strokeColor, int _bgColor) { setCornerRadius(_radius); setStroke(_stroke, _strokeColor); setColor(_bgColor); return this; } }.getIns(10, 2, 0xffe0e0e0, 0xff151515));
		// Glide loads each preview asynchronously; with the application context, the request
		// follows the app's lifecycle rather than this activity's.
		Glide.with(getApplicationContext()).load(Uri.parse("https://skins.example/patcher/Remini20220130175653864.jpg")).into(imageview4);
		Glide.with(getApplicationContext()).load(Uri.parse("https://skins.example/patcher/Remini20220130175721240.jpg")).into(imageview5);
		Glide.with(getApplicationContext()).load(Uri.parse("https://skins.example/patcher/Remini20220130182059210.jpg")).into(imageview6);
		Glide.with(getApplicationContext()).load(Uri.parse("https://skins.example/patcher/IMG_20220130_182458.jpg")).into(imageview7);
		Glide.with(getApplicationContext()).load(Uri.parse("https://skins.example/noxious/Remini20220402074003897.jpg")).into(imageview16);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The progress container is shown on every start; onPostExecute hides it again once a
		// download finishes.
		progresslinear2.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Reads each entry once in archive order, creating directories and writing files under
	 * _targetLocation; returns true only if the whole archive was read without an IOException, and
	 * false if it cannot even be opened. Existing files with the same names are overwritten.
	 */
	public boolean _UnZip(final String _zipFile, final String _targetLocation) {
		try {
			// The target folder is not created here; a top-level file entry needs it to exist
			// already, or FileOutputStream throws and the method returns false.
			File targetDir_ = new File(_targetLocation);
			
			
			ZipInputStream zipInputStream_ = new ZipInputStream(new FileInputStream(_zipFile));
			
			ZipEntry ze_ = null;
			try {
				while ((ze_ = zipInputStream_.getNextEntry()) != null) {
					String entryName=ze_.getName();
					if(ze_.isDirectory()) {
						mkdirs(targetDir_, entryName);
						continue;
					}
					
					// Parent folders come first so the file can be opened; for example, entry
					// "textures/hero/a.png" gives "textures/hero", while "a.png" gives null and
					// nothing is created.
					if(dirpart(entryName)!=null) {
						mkdirs(targetDir_, dirpart(entryName));
					}
					extractFile(zipInputStream_,targetDir_,entryName);
				}
			} finally {
				// Closing in finally releases the archive even when an entry fails; the exception
				// then reaches the outer catch and the method returns false.
				zipInputStream_.close();
			}
			return true;
		}
		catch(IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Copies only the current entry: ZipInputStream.read returns -1 at the end of that entry, not
	 * of the archive, so the caller's next getNextEntry continues from there. FileOutputStream
	 * truncates any existing file first.
	 */
	private static void extractFile(ZipInputStream zipIn, File targetDir_, String name) throws IOException {
		final int BUFFER = 4096;
		byte[] buffer=new byte[BUFFER];
		BufferedOutputStream output_ = new BufferedOutputStream(new FileOutputStream(new File(
		targetDir_, name)));
		
		try {
			int count = -1;
			while ((count = zipIn.read(buffer)) != -1) {
				output_.write(buffer, 0, count);
			}
		} finally {
			output_.close();
		}
	}
	
	/**
	 * The boolean from File.mkdirs is ignored; a folder that could not be made surfaces later as
	 * an IOException when a file inside it is opened.
	 */
	private static void mkdirs(File targetDir_, String name) {
		File d = new File(targetDir_, name);
		if(!d.exists()) {
			d.mkdirs();
		}
	}
	
	/**
	 * Splits at the last separator; on Android that is '/', the same separator zip entry names
	 * use, so "a/b/c.png" gives "a/b".
	 */
	private static String dirpart(String name) {
		int s = name.lastIndexOf(File.separatorChar);
		return s == -1 ? null : name.substring(0,s);
	} 
	public void _extra() {
	}
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels; for example, 10 at a density of 2.0
		// returns 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * One instance per download, since an AsyncTask runs only once; doInBackground runs on a
	 * worker thread and the other callbacks on the UI thread.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		// each download keeps its own archive path, so a later one can't take it before onPostExecute
		private String path = "";
		
		protected void onPreExecute(){
			progresslinear2.setVisibility(View.VISIBLE);
		}
		protected String doInBackground(String... _params) {
			try{
				// guessFileName derives the name from the URL, and that name is appended to form
				// the temporary archive path below.
				filename = URLUtil.guessFileName(_params[0],null,null);
				final URL url = new URL(_params[0]);
				
				final URLConnection connection = url.openConnection();
				// A non-HTTP scheme throws here; the IOException catch below turns its message
				// into the result, so no file is written.
				if(!(connection instanceof HttpURLConnection)) {
					throw new IOException("URL is not an Http URL");
				}
				final HttpURLConnection httpConnection = (HttpURLConnection)connection;
				httpConnection.setAllowUserInteraction(false);
				// HttpURLConnection follows redirects only within the same protocol, so an
				// http-to-https redirect is not followed.
				httpConnection.setInstanceFollowRedirects(true);
				httpConnection.setRequestMethod("GET");
				httpConnection.connect();
				
				int response= httpConnection.getResponseCode();
				
				InputStream in;
				// Any status other than 200 returns before a file is created, so onPostExecute
				// sees a non-empty result and skips extraction.
				if(response==HttpURLConnection.HTTP_OK){
					in = httpConnection.getInputStream();
					size = httpConnection.getContentLength();
				} else {
					result = "There was an error";
					return result;
				}
				
				// The archive is saved to a temporary file that onPostExecute extracts and deletes
				path = FileUtil.getExternalStorageDir().concat("/Android/data".concat(filename));
				// path2 is a shared field written on this worker thread and read afterwards in
				// onPostExecute on the UI thread.
				path2 = FileUtil.getExternalStorageDir().concat("/NOXIOUS2022");
				// An empty file is written at the path before FileOutputStream opens it, and the
				// stream then replaces its content.
				FileUtil.writeFile(path, "");
				File file = new File(path);
				OutputStream stream = new FileOutputStream(file);
				try {
					// Resetting here makes each download's percentage start from zero instead of
					// continuing from the previous task's total.
					sumCount = 0;
					
					byte[] buffer = new byte[1024];
					int length = 0;
					
					while((length =in.read(buffer)) !=-1){
						stream.write(buffer,0,length);
						sumCount += length;
						if (size>0){
							// The percentage is computed for each 1024-byte chunk; for example,
							// 512000 of 2048000 bytes gives round(25.0) = 25.
							publishProgress((int)Math.round(sumCount * 100/ size));
						}
					}} finally{ 
					// Both streams are closed even when a read or write throws, before the
					// exception reaches the catches below.
					stream.close(); in.close(); }
				// The empty string is the success marker that onPostExecute tests.
				result ="";
			} catch(MalformedURLException e1){
				result = e1.getMessage();
			} catch(IOException e2){
				result = e2.getMessage();
			} catch(Exception e3){
				// toString is used for other exceptions so the text includes the exception class
				// as well as any message.
				result = e3.toString();
			} return result;
		}
		protected void onProgressUpdate(Integer... _progress){
			// Each publishProgress call passes one value, so the last element of the varargs array
			// is that call's percentage.
			textview2.setText(_progress[_progress.length-1] + "% Downloaded");
			progressbar2.setProgress(_progress[_progress.length -1]);
		}
		protected void onPostExecute(String _result){
			// The toast is shown for both outcomes; on success the text is empty.
			showMessage(_result);
			progresslinear2.setVisibility(View.GONE);
			// Any non-empty result means the download failed, so nothing is extracted and no
			// bottom sheet appears.
			if (!"".equals(_result)) {
				return;
			}
			path1 = FileUtil.getExternalStorageDir().concat("/Android/data");
			// The non-short-circuit & runs the second extraction even if the first fails; unzipped
			// is true only when both targets succeed.
			final boolean unzipped = _UnZip(path, path1) & _UnZip(path, path2);
			// The temporary archive is deleted whether or not extraction succeeded, so a failed
			// extraction requires downloading again.
			if (FileUtil.isFile(path)) {
				FileUtil.deleteFile(path);
			}
			if (!unzipped) {
				showMessage("There was an error");
				return;
			}
			{
				final BottomSheetDialog diag = new BottomSheetDialog(ClaudeActivity.this);
				View bottomSheetView = getLayoutInflater().inflate(R.layout.licensing, null);
				diag.setContentView(bottomSheetView);
				// Clearing the sheet container's default background lets the rounded corners of
				// the inflated layouts show.
				diag.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
				// Same self-configuring GradientDrawable pattern as button1: radius 20 px with a
				// white fill; the two clickable rows below get a near-black fill.
				bottomSheetView.findViewById(R.id.linear2).setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xffffffff));
				bottomSheetView.findViewById(R.id.linear4).setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xffffffff));
				LinearLayout linear5 = bottomSheetView.findViewById(R.id.linear5);
				linear5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xff151515));
				LinearLayout linear7 = bottomSheetView.findViewById(R.id.linear7);
				linear7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xff151515));
				// Both rows behave the same way: they close the sheet, then show a success
				// toaster.
				linear5.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						diag.dismiss();
						new AestheticDialog.Builder(ClaudeActivity.this  , DialogStyle.TOASTER,DialogType.SUCCESS)
						.setTitle("SUCCESS")
						.setMessage("THE SKIN HAS BEEN INJECTED")
						.show();
					}
				});
				linear7.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						diag.dismiss();
						new AestheticDialog.Builder(ClaudeActivity.this  , DialogStyle.TOASTER,DialogType.SUCCESS)
						.setTitle("SUCCESS")
						.setMessage("THE SKIN HAS BEEN INJECTED")
						.show();
					}
				});
				((TextView) bottomSheetView.findViewById(R.id.textview5)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/text_font_regular.ttf"), 0);
				((TextView) bottomSheetView.findViewById(R.id.textview3)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/text_font_medium.ttf"), 0);
				((TextView) bottomSheetView.findViewById(R.id.textview6)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/text_font_medium.ttf"), 0);
				((TextView) bottomSheetView.findViewById(R.id.textview7)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/text_font_medium.ttf"), 0);
				((TextView) bottomSheetView.findViewById(R.id.textview8)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/text_font_medium.ttf"), 0);
				// The last call leaves the sheet non-cancelable, so back presses and outside taps
				// do nothing; in this code only the linear5 and linear7 handlers dismiss it.
				diag.show();
				diag.setCancelable(true);
				diag.show();
				diag.setCancelable(false);
			}
		}
	}
	
}
