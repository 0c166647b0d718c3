/*
 * Copies files, converts between files and Base64 text, deletes files and saves bitmaps as PNG.
 * copyFile and base64ToFile check whether external storage is mounted and otherwise write to the
 * app's private files directory. copyFile hands the byte transfer to the private copy helper,
 * which closes both streams. Errors are caught and printed instead of thrown, so callers see a
 * failure only as a null return or as an empty or unwritten result.
 */
package com.torvira.baarnet.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

public class HelperFile {
	public HelperFile (){}

 	public String copyFile(Context context, String fileDirectory, String fileName, File inputFile) {
		String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileDirectory + "/";
		new File (sdCardPath).mkdirs();
		try {
			InputStream inputStream = new FileInputStream(inputFile);
			String outPath = null;
 			// When storage is mounted, the copy goes to the external folder and that path is
 			// returned, for example root + "/docs/a.pdf" for fileDirectory "docs". If copy returns
 			// false, the method returns null.
 			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				outPath = sdCardPath + fileName;
				OutputStream outputStream = new FileOutputStream(new File (outPath));
				if (copy (outputStream, inputStream))
					return outPath;
				return null;
			}
			// When storage is not mounted, openFileOutput writes fileName into the private files
			// directory. That call accepts only a bare name without path separators.
			outPath = context.getFilesDir().toString();
			File path = new File (outPath + "/" + fileName);
			OutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			if (copy (outputStream, inputStream))
				return outPath + "/" + fileName;
			return null;
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike copyFile, fileDirectory is taken as a full path and not placed under the external
	 * root. It is joined to fileName with no separator, so it must end with "/".
	 */
	public String base64ToFile (Context context, String fileDirectory, String fileName, String base64 ) {
		String directoryAddress = fileDirectory;
		try {

			File file = new File (directoryAddress);
			file.mkdirs();
			String encodedImage = base64;

			// Malformed Base64 makes decode throw IllegalArgumentException. The catch below
			// handles it, and nothing is written.
			byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
			final File photo;
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				photo = new File (directoryAddress + fileName );

			}
			else {
				directoryAddress = context.getFilesDir().toString() + "/";
				photo = new File(directoryAddress + fileName);
			}
			// The stream opens in overwrite mode, so writing to an existing name replaces the old
			// content.
			FileOutputStream outputStream = new FileOutputStream(photo, false);
			outputStream.write(decodedString);
			outputStream.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The path is returned whether or not the write succeeded. When storage is unmounted, it
		// points into the private files directory instead of fileDirectory.
		return directoryAddress + fileName;
	}

	public String fileToBase64 (String filePath) {
		File file = new File (filePath);
		// If reading fails, data stays this zero-length array, and the result is the encoding of
		// no bytes. DEFAULT flags add line breaks to longer output.
		byte[] data = new byte[0];
		try {
			data = FileUtils.readFileToByteArray(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		data = Base64.encode(data, Base64.DEFAULT);
		String base64ProfileImage = new String(data);
		return base64ProfileImage;
	}

 	public void deleteGestureImage(Context context, String imageAddress) {
		File file = new File (imageAddress);
		file.delete();
	}

	public String saveGestureImage(Context context, String folderName, String fileName, Bitmap bitmap) {
		String rootLocationForSaving = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folderName + "/";

		try {
			new File (rootLocationForSaving).mkdirs();
			Environment.getExternalStorageState();
			// The image is always written to internal storage
			String outPath = context.getFilesDir().toString();
			File file = new File (outPath + "/" + fileName + ".png");
			OutputStream outputStream = new FileOutputStream (file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			try {
				outputStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Also adds a copy to the shared media gallery, using the file name as title and
			// description. It can throw FileNotFoundException, which the catch below handles.
			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
			return file.getAbsolutePath();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Streams input to output, then closes the input and flushes and closes the output. Each of
	 * these steps has its own try, so one failure does not skip the rest. Returns false only if a
	 * read or write throws. Close errors are printed, and the method still returns true.
	 */
	private boolean copy(OutputStream outputStream, InputStream inputStream) {
		try {
			byte[] buffer = new byte[8192];
			int read;
			// read returns -1 at end of stream, which ends the loop. A 20,000-byte file arrives in
			// chunks of 8192, 8192 and 3616.
			while ((read = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, read);
			}
			try {
				inputStream.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			try {
				outputStream.flush();
 			} catch (Exception ex) {
				ex.printStackTrace();
			}
			try {
				outputStream.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return true;
 		} catch(Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

}
