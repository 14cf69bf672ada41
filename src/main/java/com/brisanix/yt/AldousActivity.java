/*
 * Shows four skin previews and a backup button; a confirmed choice downloads a zip archive over
 * HTTP on a background task, extracts it into two folders on external storage, deletes the archive
 * and opens a bottom sheet. onCreate binds the views through initialize, then either asks for
 * storage permissions or runs initializeLogic at once. The permission callback for request code
 * 1000 also runs initializeLogic. The click handlers and DownloadTask share fields such as url,
 * filename, size, sumCount, result and path2, while each task keeps its own archive path. The
 * extraction helpers are static and get all their state through parameters.
 */
package com.brisanix.yt;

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
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Screen state is split between view references bound once in initialize and plain fields that the
 * click handlers and the inner DownloadTask write and read, so the order of calls matters:
 * initialize must run before initializeLogic or any task callback, because those touch the bound
 * views.
 */
public class AldousActivity extends AppCompatActivity {
	
	/**
	 * Set from the download URL by guessFileName on the background thread; a later download
	 * overwrites it.
	 */
	private String filename = "";
	/**
	 * Second extraction folder; doInBackground sets it and onPostExecute reads it, so it keeps the
	 * value from the most recent download that got past a successful response.
	 */
	private String path2 = "";
	/**
	 * First extraction folder, set in onPostExecute just before unzipping.
	 */
	private String path1 = "";
	/**
	 * Running count of bytes written for the current download; it is reset to zero before each
	 * copy loop.
	 */
	private double sumCount = 0;
	/**
	 * The archive URL most recently chosen; each handler sets it before starting a DownloadTask
	 * and passes it as the task's only parameter.
	 */
	private String url = "";
	/**
	 * Outcome text of the last download: empty on success, otherwise an error message;
	 * onPostExecute checks for the empty string.
	 */
	private String result = "";
	/**
	 * Content length from the response header; it is -1 when the server sends none, which turns
	 * off progress reports.
	 */
	private double size = 0;
	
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
	
	private AlertDialog.Builder diag;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.aldous);
		initialize(_savedInstanceState);
		// Extraction needs storage access, so initializeLogic is deferred until the permission
		// answer arrives whenever either permission is still denied.
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Request code 1000 matches the one passed in onCreate; the grant results are not read, so
		// initializeLogic runs after any answer.
		switch (requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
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
		// Built here but not used later in the class; onPostExecute declares its own local with
		// the same name.
		diag = new AlertDialog.Builder(this);
		
		// Each of the four skin buttons follows the same pattern: a non-cancelable dialog asks for
		// confirmation, and YES stores a fixed archive URL in url, starts a new DownloadTask with
		// it, then dismisses the dialog; NO only dismisses.
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				(new iOSDarkBuilder(AldousActivity.this)
				.setTitle("ALDOUS STARLIGHT")
				.setSubtitle("DO YOU WANT TO INJECT THIS SKIN?")
				.setBoldPositiveLabel(false)
				.setCancelable(false)
				.setPositiveListener("YES", new iOSDarkClickListener() {
						@Override
						public void onClick(iOSDark darkDialog) {
							url = "https://skins.example/main/Aldous%20Starlight.zip";
							(new DownloadTask()).execute(new String[]{url});
							// The task runs on its own, so dismissing after execute does not stop
							// the download.
							darkDialog.dismiss();
						}
					})
				.setNegativeListener("NO", new iOSDarkClickListener() {
						@Override
						public void onClick(iOSDark darkDialog) {
							darkDialog.dismiss();
						}
					})
				.build()).show();
			}
		});
		
		button6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				(new iOSDarkBuilder(AldousActivity.this)
				.setTitle("ALDOUS M1")
				.setSubtitle("DO YOU WANT TO INJECT THIS SKIN?")
				.setBoldPositiveLabel(false)
				.setCancelable(false)
				.setPositiveListener("YES", new iOSDarkClickListener() {
						@Override
						public void onClick(iOSDark darkDialog) {
							url = "https://skins.example/main/Aldous%20M1.zip";
							(new DownloadTask()).execute(new String[]{url});
							darkDialog.dismiss();
						}
					})
				.setNegativeListener("NO", new iOSDarkClickListener() {
						@Override
						public void onClick(iOSDark darkDialog) {
							darkDialog.dismiss();
						}
					})
				.build()).show();
			}
		});
		
		button7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				(new iOSDarkBuilder(AldousActivity.this)
				.setTitle("ALDOUS EPIC")
				.setSubtitle("DO YOU WANT TO INJECT THIS SKIN?")
				.setBoldPositiveLabel(false)
				.setCancelable(false)
				.setPositiveListener("YES", new iOSDarkClickListener() {
						@Override
						public void onClick(iOSDark darkDialog) {
							url = "https://skins.example/main/Aldous%20Epic.zip";
							(new DownloadTask()).execute(new String[]{url});
							darkDialog.dismiss();
						}
					})
				.setNegativeListener("NO", new iOSDarkClickListener() {
						@Override
						public void onClick(iOSDark darkDialog) {
							darkDialog.dismiss();
						}
					})
				.build()).show();
			}
		});
		
		button8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				(new iOSDarkBuilder(AldousActivity.this)
				.setTitle("ALDOUS COLLECTOR")
				.setSubtitle("DO YOU WANT TO INJECT THIS SKIN?")
				.setBoldPositiveLabel(false)
				.setCancelable(false)
				.setPositiveListener("YES", new iOSDarkClickListener() {
						@Override
						public void onClick(iOSDark darkDialog) {
							url = "https://skins.example/main/ALDOUS%20COLLECTOR.zip";
							(new DownloadTask()).execute(new String[]{url});
							darkDialog.dismiss();
						}
					})
				.setNegativeListener("NO", new iOSDarkClickListener() {
						@Override
						public void onClick(iOSDark darkDialog) {
							darkDialog.dismiss();
						}
					})
				.build()).show();
			}
		});
		
		// Unlike the skin buttons, this one starts the download straight away with no confirmation
		// dialog.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				url = "https://skins.example/main/Aldous%20Backup.zip";
				(new DownloadTask()).execute(new String[]{url});
			}
		});
	}
	
	private void initializeLogic() {
		// The anonymous subclass lets the corner radius, stroke width, stroke colour and fill be
		// set in one expression; getIns returns the drawable itself so it can be passed to
		// setBackground directly.
		button1.setBackground(new GradientDrawable() {
				public GradientDrawable getIns(int a, int b, int c, int d) {
					setCornerRadius(a);
					setStroke(b, c);
					setColor(d);
					return this;
				}
		}.getIns(10, 2, 0xFFE0E0E0, 0xFF151515));
		// The progress area is shown before any download starts; DownloadTask hides it only in
		// onPostExecute.
		progresslinear2.setVisibility(View.VISIBLE);
		// Glide loads the four preview images asynchronously with the application context, so the
		// loads are not tied to this activity's lifecycle.
		Glide.with(getApplicationContext()).load(Uri.parse("https://images.example/main/Remini20220129182711133.jpg")).into(imageview4);
		Glide.with(getApplicationContext()).load(Uri.parse("https://images.example/main/Remini20220129182801399.jpg")).into(imageview5);
		Glide.with(getApplicationContext()).load(Uri.parse("https://images.example/main/IMG_20220129_185031.jpg")).into(imageview6);
		Glide.with(getApplicationContext()).load(Uri.parse("https://images.example/main/IMG_20220129_190804.jpg")).into(imageview7);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so the progress area becomes visible again after returning to the
		// screen even when no download is running.
		progresslinear2.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Reads entries in archive order and writes each file under _targetLocation, creating folders
	 * as needed. It returns true only if every step finished without an IOException; any failure,
	 * including a missing zip file, is printed and gives false. Entries that were written before a
	 * failure stay on disk.
	 */
	public boolean _UnZip(final String _zipFile, final String _targetLocation) {
		try {
		
			File _targetDir = new File(_targetLocation);
			
			ZipEntry _entry;
			final ZipInputStream _zipIn = new ZipInputStream(new FileInputStream(_zipFile));
			try {
				while ((_entry = _zipIn.getNextEntry()) != null) {
					final String _zipEntryName = _entry.getName();
					// Entries whose resolved path falls outside the target folder are skipped
					// without notice; for example, an entry named "../x.txt" resolves beside the
					// target folder rather than inside it, so isInside returns false.
					if (!isInside(_targetDir, _zipEntryName)) {
						continue;
					}
					if (_entry.isDirectory()) {
						mkdirs(_targetDir, _zipEntryName);
					} else {
						// Parent folders are created first because an archive may list a file
						// before, or without, its folder entry.
						final String _parentDir = dirpart(_zipEntryName);
						if (_parentDir != null) {
							mkdirs(_targetDir, _parentDir);
						}
						extractFile(_zipIn, _targetDir, _zipEntryName);
					}
				}
			} finally {
				// Closing in finally also closes the underlying FileInputStream, even when an
				// entry fails part way through.
				_zipIn.close();
			}
			return true;
			
		} catch (final IOException _ex) {
			_ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Copies the bytes of the current entry only: ZipInputStream.read returns -1 at the end of
	 * that entry, not at the end of the archive. An existing file at the same path is overwritten.
	 */
	private static void extractFile(ZipInputStream _in, final File _targetDir, final String _zipEntryName) throws IOException {
		final int _BUFFER_SIZE = 4096;
		final File _file = new File(_targetDir, _zipEntryName);
		final BufferedOutputStream _out = new BufferedOutputStream(new FileOutputStream(_file));
		try {
			int _len = 0;
			byte[] _buffer = new byte[_BUFFER_SIZE];
			while ((_len = _in.read(_buffer)) != -1) {
				_out.write(_buffer, 0, _len);
			}
		} finally {
			_out.close();
		}
	}
	
	/**
	 * Both paths are made canonical so that ".." segments and symbolic links are resolved before
	 * comparing. The separator appended to the base stops a sibling such as "/data2" from matching
	 * a base of "/data"; the equals case accepts an entry that names the target folder itself.
	 */
	private static boolean isInside(final File _targetDir, final String _zipEntryName) throws IOException {
		final String _base = _targetDir.getCanonicalPath();
		final String _dest = new File(_targetDir, _zipEntryName).getCanonicalPath();
		return _dest.equals(_base) || _dest.startsWith(_base + File.separator);
	}
	
	/**
	 * Creates the folder and any missing parents; the result of mkdirs is not checked, so a
	 * failure here surfaces later when extractFile cannot open its output.
	 */
	private static void mkdirs(File _outputLocation, final String _targetDir) {
		File _file = new File(_outputLocation, _targetDir);
		if (!_file.exists()) {
			_file.mkdirs();
		}
	}
	
	/**
	 * Gives everything before the last separator, or null when there is none; for example
	 * "skins/hero/a.png" gives "skins/hero", and "a.png" gives null so no parent folder is made.
	 */
	private static String dirpart(final String _file) {
		final int _s = _file.lastIndexOf(File.separatorChar);
		return _s == -1 ? null : _file.substring(0, _s);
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
		// The bound is inclusive at both ends: with _min 1 and _max 6, nextInt(6) yields 0 to 5,
		// and adding 1 gives 1 to 6. _max must not be below _min, or nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array may hold positions that were checked and later unchecked, so only
		// entries whose value is true are copied.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels; on a screen of density 2.0, an input of 8
		// gives 16.0.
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
	 * Downloads one archive per instance: doInBackground writes it to external storage,
	 * onProgressUpdate moves the bar, and onPostExecute extracts it, deletes it and shows the
	 * result sheet. The background step returns an empty string on success and an error text
	 * otherwise.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		// each download keeps its own archive path, so a later one can't take it before onPostExecute
		private String path = "";
		
		@Override
		protected void onPreExecute() {
			progresslinear2.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected String doInBackground(String[] _params) {
			InputStream inputStream = null;
			try {
				// The name comes from the last part of the URL path; the download path is built
				// from it further down.
				filename = URLUtil.guessFileName(_params[0], null, null);
				final URL url = new URL(_params[0]);
				final URLConnection connection = url.openConnection();
				if(connection instanceof HttpURLConnection) {
					final HttpURLConnection httpConnection = (HttpURLConnection) connection;
					httpConnection.setAllowUserInteraction(false);
					httpConnection.setInstanceFollowRedirects(true);
					httpConnection.setRequestMethod("GET");
					httpConnection.connect();
					// Any status other than 200, redirects not followed included, ends the task
					// before the output file is created.
					if(httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						inputStream = httpConnection.getInputStream();
						size = httpConnection.getContentLength();
					} else {
						result = "There was an error";
						// nothing to read without a successful response
						return result;
					}
				} else {
					// The generic catch below turns this into the result message, so a non-HTTP
					// URL ends as a failed download and not as a crash.
					throw new IOException("URL is not an Http URL");
				}
				path = FileUtil.getExternalStorageDir().concat("/Android/data".concat(filename));
				path2 = FileUtil.getExternalStorageDir().concat("/NOXIOUS2022");
				// Writing an empty string first makes FileUtil create or empty the file before the
				// raw stream opens it.
				FileUtil.writeFile(path, "");
				File out = new File(path);
				final OutputStream output = new FileOutputStream(out);
				try {
					sumCount = 0;
					int read = 0;
					
					byte[] buffer = new byte[1024];
					while((read = inputStream.read(buffer)) != -1) {
						output.write(buffer, 0, read);
						sumCount = sumCount + read;
						// The guard skips progress when the length is unknown (-1) or zero; with
						// size 2048000 and sumCount 1024000, round(1024000 * 100 / 2048000) gives
						// 50.
						if (size > 0) {
							publishProgress((int)Math.round(sumCount*100/size));
						}
					}
				} finally {
					// Both streams are closed even when a read or write throws, and the exception
					// then reaches the catches below.
					output.close();
					inputStream.close();
				}
				// An empty result marks success; onPostExecute extracts the archive only in this
				// case.
				result = "";
			} catch (MalformedURLException e) {
				result = e.getMessage();
			} catch (IOException e) {
				result = e.getMessage();
			} catch (Exception e) {
				result = e.toString();
			}
			return result;
		}
		
		@Override
		protected void onProgressUpdate(Integer... _progress) {
			// Several values may be delivered at once, so only the last, most recent percentage is
			// shown.
			textview2.setText(_progress[_progress.length-1] + "% Downloaded");
			progressbar2.setProgress(_progress[_progress.length-1]);
		}
		
		@Override
		protected void onPostExecute(String _result) {
			// The result is shown before the check, so a success shows an empty toast and a
			// failure shows its error text.
			showMessage(_result);
			progresslinear2.setVisibility(View.GONE);
			if (!"".equals(_result)) {
				return;
			}
			path1 = FileUtil.getExternalStorageDir().concat("/Android/data");
			// The non-short-circuit & makes the second extraction run even when the first one
			// fails; both read the same archive file, so the delete below must wait until both are
			// done.
			final boolean _unzipped = _UnZip(path, path1) & _UnZip(path, path2);
			// The archive is removed whether or not extraction succeeded, so a failed extraction
			// needs a fresh download.
			if (FileUtil.isFile(path)) {
				FileUtil.deleteFile(path);
			}
			if (!_unzipped) {
				showMessage("There was an error");
				return;
			}
			
			// This local shadows the diag field for the rest of the method and in the click
			// handlers below.
			final BottomSheetDialog diag = new BottomSheetDialog(AldousActivity.this);
			
			View bottomSheetView = getLayoutInflater().inflate(R.layout.licensing, null);
			diag.setContentView(bottomSheetView);
			// The sheet's own container gets a transparent background so the rounded corners drawn
			// on the inflated layout show through.
			diag.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
			
			final LinearLayout linear2 = bottomSheetView.findViewById(R.id.linear2);
			final LinearLayout linear4 = bottomSheetView.findViewById(R.id.linear4);
			final LinearLayout linear5 = bottomSheetView.findViewById(R.id.linear5);
			final LinearLayout linear7 = bottomSheetView.findViewById(R.id.linear7);
			
			// Same self-returning GradientDrawable pattern as in initializeLogic, with a radius
			// and fill only: white for the two upper panels, dark for the two clickable ones.
			linear2.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int _radius, int _color) {
			setCornerRadius(_radius);
			setColor(_color);
			return this;
			}
			}.getIns(20, 0xFFFFFFFF));
			
			linear4.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int _radius, int _color) {
			setCornerRadius(_radius);
			setColor(_color);
			return this;
			}
			}.getIns(20, 0xFFFFFFFF));
			
			linear5.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int _radius, int _color) {
			setCornerRadius(_radius);
			setColor(_color);
			return this;
			}
			}.getIns(20, 0xFF151515));
			
			linear7.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int _radius, int _color) {
			setCornerRadius(_radius);
			setColor(_color);
			return this;
			}
			}.getIns(20, 0xFF151515));
			
			// Both clickable panels act the same: they close the sheet and show a success
			// toast-style dialog.
			linear5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					diag.dismiss();
					new AestheticDialog.Builder(AldousActivity.this, DialogStyle.TOASTER, DialogType.SUCCESS)
					.setTitle("SUCCESS")
					.setMessage("THE SKIN HAS BEEN INJECTED")
					.show();
				}
			});
			
			linear7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					diag.dismiss();
					new AestheticDialog.Builder(AldousActivity.this, DialogStyle.TOASTER, DialogType.SUCCESS)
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
			
			
			
			// The sheet is shown, then made cancelable and shown again, and last made
			// non-cancelable, so once this code finishes the sheet can only be closed through one
			// of its two clickable panels.
			diag.show();
			
			diag.setCancelable(true);
			diag.show();
			diag.setCancelable(false);
		}
	}
	
}
