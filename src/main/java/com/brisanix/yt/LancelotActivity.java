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
import java.util.HashMap;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class LancelotActivity extends AppCompatActivity {
	
	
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
	
	private RequestNetwork net;
	private RequestNetwork.RequestListener _net_request_listener;
	private AlertDialog.Builder diag;
	
	
	private String filename = "";
	private String path2 = "";
	private String path1 = "";
	private double sumCount = 0;
	private double size = 0;
	private String url = "";
	private String result = "";
	
			
		
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.lancelot);
		initialize(_savedInstanceState);
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
			initializeLogic();
		}
		else {
			ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
		net = new RequestNetwork(this);
		diag = new AlertDialog.Builder(this);
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				new iOSDarkBuilder(LancelotActivity.this)
				.setTitle("LANCELOT EPIC")
				.setSubtitle("DO YOU WANT TO INJECT THIS SKIN?")
				.setBoldPositiveLabel(false)
				.setCancelable(false)
				.setPositiveListener("YES", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						url = "https://files.example/skins/raw/main/LANCELOT%20EPIC.zip";
						new DownloadTask().execute(url);
						dialog.dismiss();
					}
				})
				.setNegativeListener("NO", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						dialog.dismiss();
					}
				})
				.build().show();
			}
		});
		
		button6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				new iOSDarkBuilder(LancelotActivity.this)
				.setTitle("LANCELOT EPIC")
				.setSubtitle("DO YOU WANT TO INJECT THIS SKIN?")
				.setBoldPositiveLabel(false)
				.setCancelable(false)
				.setPositiveListener("YES", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						url = "https://files.example/skins/raw/main/LANCELOT%20EPIC2.zip";
						new DownloadTask().execute(url);
						dialog.dismiss();
					}
				})
				.setNegativeListener("NO", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						dialog.dismiss();
					}
				})
				.build().show();
			}
		});
		
		button7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				new iOSDarkBuilder(LancelotActivity.this)
				.setTitle("LANCELOT CHRISTMAS")
				.setSubtitle("DO YOU WANT TO INJECT THIS SKIN?")
				.setBoldPositiveLabel(false)
				.setCancelable(false)
				.setPositiveListener("YES", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						url = "https://files.example/skins/raw/main/LANCELOT%20CHRISTMAS.zip";
						new DownloadTask().execute(url);
						dialog.dismiss();
					}
				})
				.setNegativeListener("NO", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						dialog.dismiss();
					}
				})
				.build().show();
			}
		});
		
		button8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				new iOSDarkBuilder(LancelotActivity.this)
				.setTitle("LANCELOT ZODIAC")
				.setSubtitle("DO YOU WANT TO INJECT THIS SKIN?")
				.setBoldPositiveLabel(false)
				.setCancelable(false)
				.setPositiveListener("YES", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						url = "https://files.example/skins/raw/main/LANCELOT%20ZODIAC.zip";
						new DownloadTask().execute(url);
						dialog.dismiss();
					}
				})
				.setNegativeListener("NO", new iOSDarkClickListener() {
					@Override
					public void onClick(iOSDark dialog) {
						dialog.dismiss();
					}
				})
				.build().show();
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				url = "https://files.example/skins/raw/main/LANCELOT%20BACKUP.zip";
				new DownloadTask().execute(url);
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
	
	private void initializeLogic() {
		progresslinear2.setVisibility(View.VISIBLE);
		button1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(10, 2, 0xffe0e0e0, 0xff151515));
		Glide.with(getApplicationContext()).load(Uri.parse("https://files.example/skins/raw/main/Remini20220127203128227.jpg")).into(imageview4);
		Glide.with(getApplicationContext()).load(Uri.parse("https://files.example/skins/raw/main/Remini20220127203232145.jpg")).into(imageview5);
		Glide.with(getApplicationContext()).load(Uri.parse("https://files.example/skins/raw/main/Remini20220128014804781.jpg")).into(imageview6);
		Glide.with(getApplicationContext()).load(Uri.parse("https://files.example/skins/raw/main/Remini20220128014902978.jpg")).into(imageview7);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		progresslinear2.setVisibility(View.VISIBLE);
	}
	
	public boolean _UnZip(final String _path, final String _extractPath) {
		try {
			File dstFile = new File(_extractPath);
			ZipInputStream zis = new ZipInputStream(new FileInputStream(_path));
			ZipEntry ze;
			try {
				while((ze = zis.getNextEntry()) != null) {
					String entryName = ze.getName();
					if (!isWithin(dstFile, entryName)) {
						throw new IOException("Entry is outside the target dir: " + entryName);
					}
					if (ze.isDirectory()) {
						mkdirs(dstFile, entryName);
					}
					else {
						String dirPart = dirpart(entryName);
						if (dirPart != null) mkdirs(dstFile, dirPart);
						extractFile(zis, dstFile, entryName);
					}
				}
			}
			finally {
				zis.close();
			}
			return true;
		}
		catch(IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	private static boolean isWithin(File outdir, String name) throws IOException {
		String base = outdir.getCanonicalPath();
		String target = new File(outdir, name).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.equals(base) || target.startsWith(prefix);
	}
	
	private static void extractFile(ZipInputStream in, File outdir, String name) throws IOException {
		byte[] buffer = new byte[4096];
		BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(new File(outdir, name)));
		try {
			int count = -1;
			while((count = in.read(buffer)) != -1)
			out.write(buffer, 0, count);
		}
		finally {
			out.close();
		}
	}
	
	private static void mkdirs(File outdir, String path) {
		File d = new File(outdir, path);
		if(!d.exists()) d.mkdirs();
	}
	
	private static String dirpart(String name) {
		int s = name.lastIndexOf(File.separatorChar);
		return s == -1 ? null : name.substring(0, s);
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
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	// Downloads the archive, then extracts it into both target folders and shows the result sheet.
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		// each download keeps its own archive path, so a later one can't take it before onPostExecute
		private String path = "";
		
		
		
		@Override
		protected void onPreExecute() {
			progresslinear2.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected String doInBackground(String... params) {
			try {
				filename = URLUtil.guessFileName(params[0], null, null);
				
				
				
				URL url = new URL(params[0]);
				
				URLConnection cn = url.openConnection();
				if (!(cn instanceof HttpURLConnection)) {
					throw new IOException("URL is not an Http URL");
				}
				HttpURLConnection hcon = (HttpURLConnection) cn;
				hcon.setAllowUserInteraction(false);
				hcon.setInstanceFollowRedirects(true);
				hcon.setRequestMethod("GET");
				hcon.connect();
				InputStream in;
				if (hcon.getResponseCode() == HttpURLConnection.HTTP_OK) {
					in = hcon.getInputStream();
					size = hcon.getContentLength();
				}
				else {
					result = "There was an error";
					return result;
				}
				path = FileUtil.getExternalStorageDir().concat("/Android/data".concat(filename));
				path2 = FileUtil.getExternalStorageDir().concat("/NOXIOUS2022");
				FileUtil.writeFile(path, "");
				OutputStream out = new FileOutputStream(new File(path));
				try {
					byte[] buffer = new byte[1024];
					int len = 0;
					sumCount = 0;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						sumCount += len;
						if (size > 0) {
							publishProgress((int) (Math.round((sumCount * 100) / size)));
						}
					}
					
				}
				finally {
					out.close();
					in.close();
				}
				result = "";
				
				
			}
			catch (final MalformedURLException e) {
				result = e.getMessage();
			}
			catch (final IOException e) {
				result = e.getMessage();
			}
			catch (final Exception e) {
				result = e.toString();
			}
			return result;
			
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			textview2.setText(values[values.length-1] + "% Downloaded");
			progressbar2.setProgress(values[values.length-1]);
		}
		
		@Override
		protected void onPostExecute(String result) {
			showMessage(result);
			progresslinear2.setVisibility(View.GONE);
			
			
			
			if (!"".equals(result)) {
				return;
			}
			path1 = FileUtil.getExternalStorageDir().concat("/Android/data");
			final boolean unzipped = _UnZip(path ,path1) & _UnZip(path ,path2);
			if (FileUtil.isFile(path)) {
				FileUtil.deleteFile(path);
			}
			if (!unzipped) {
				showMessage("There was an error");
				return;
			}
			
			 final BottomSheetDialog diag = new BottomSheetDialog(LancelotActivity.this);
			
			   
			        View view = getLayoutInflater().inflate(R.layout.licensing, null); 
			        diag.setContentView(view);
			          
			        diag.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
			        
			        
			LinearLayout linear2 = view.findViewById(R.id.linear2);
			LinearLayout linear4 = view.findViewById(R.id.linear4);
			LinearLayout linear5 = view.findViewById(R.id.linear5);
			LinearLayout linear7 = view.findViewById(R.id.linear7);
			
			linear2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xffffffff));
			linear4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xffffffff));
			linear5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xff151515));
			linear7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(20, 0xff151515));
			linear5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					diag.dismiss();
					AestheticDialog.Builder b = new AestheticDialog.Builder(LancelotActivity.this, DialogStyle.TOASTER, DialogType.SUCCESS);
					b.setTitle("SUCCESS");
					b.setMessage("THE SKIN HAS BEEN INJECTED");
					b.show();
				}
			});

			linear7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					diag.dismiss();
					AestheticDialog.Builder b = new AestheticDialog.Builder(LancelotActivity.this, DialogStyle.TOASTER, DialogType.SUCCESS);
					b.setTitle("SUCCESS");
					b.setMessage("THE SKIN HAS BEEN INJECTED");
					b.show();
				}
			});

			
			TextView textview5 = view.findViewById(R.id.textview5);
			TextView textview3 = view.findViewById(R.id.textview3);
			TextView textview6 = view.findViewById(R.id.textview6);
			TextView textview7 = view.findViewById(R.id.textview7);
			TextView textview8 = view.findViewById(R.id.textview8);
			
			textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/text_font_regular.ttf"), 0);
			textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/text_font_medium.ttf"), 0);
			textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/text_font_medium.ttf"), 0);
			textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/text_font_medium.ttf"), 0);
			textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/text_font_medium.ttf"), 0);
			
			
			
			diag.show();
			diag.setCancelable(true);
			diag.show();
			diag.setCancelable(false);
		}
		
		
	}
}
