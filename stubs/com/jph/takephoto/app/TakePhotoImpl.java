// Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto.app), which no registry here serves. Camera
// and gallery are the device's: it sends the capture / pick intents for result, copies what comes back
// into files, compresses them per the CompressConfig (off the main thread) and tells the listener.
// It does not crop and shows no compress dialog.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Capture and pick save the target uri and the image limit, which onSaveInstanceState and onCreate
 * carry across a recreated activity. onActivityResult ignores other request codes and reports
 * takeCancel on any result but RESULT_OK. Otherwise it gathers the uris: the saved output uri for
 * a capture, and for a pick the clip items up to limit (all of them when limit is 0 or less) or
 * the single data uri. A worker thread then copies each image into the cache "takephoto" folder
 * and compresses it. It scales to the Luban width and height, rotates per EXIF if asked, and
 * lowers the JPEG quality in steps of 10 until the image fits the size limit. The first failure
 * stops the loop, and the listener hears takeSuccess or takeFail on the main thread with the
 * images done so far.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_PICK = 1002;
    private static final String KEY_OUTPUT_URI = "takephoto.outPutUri";
    private static final String KEY_LIMIT = "takephoto.limit";

    private final Activity activity;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Uri outPutUri;
    private int limit;
    private CompressConfig compressConfig;
    private TakePhotoOptions options;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUTPUT_URI);
            limit = savedInstanceState.getInt(KEY_LIMIT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT_URI, outPutUri);
        outState.putInt(KEY_LIMIT, limit);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        send(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        send(intent, REQUEST_PICK);
    }

    private void send(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            // No camera / gallery app, or a uri the system refuses to hand out (FileUriExposedException)
            listener.takeFail(new TResult(new ArrayList<TImage>()), e.getMessage());
        }
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        final ArrayList<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE) {
            uris.add(outPutUri);
        } else if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount() && (limit <= 0 || i < limit); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                take(uris);
            }
        }).start();
    }

    private void take(ArrayList<Uri> uris) {
        final TResult result = new TResult(new ArrayList<TImage>());
        String error = uris.isEmpty() || uris.contains(null) ? "no image came back" : null;
        try {
            for (int i = 0; error == null && i < uris.size(); i++) {
                File original = toFile(uris.get(i), i);
                result.getImages().add(new TImage(original.getPath(), compress(original)));
            }
        } catch (IOException | RuntimeException e) {
            error = String.valueOf(e.getMessage());
        }
        final String msg = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (msg == null) {
                    listener.takeSuccess(result);
                } else {
                    listener.takeFail(result, msg);
                }
            }
        });
    }

    /** The file behind a file: uri, or a copy in the cache dir of what another uri holds. */
    private File toFile(Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (!file.isFile() || file.length() == 0) {
                throw new IOException("no image at " + file);
            }
            return file;
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
        File file = new File(dir(), "pick_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** A JPEG within the Luban limits (size by lowering the quality), turned upright if asked; its path. */
    private String compress(File original) throws IOException {
        if (compressConfig == null) {
            return original.getPath();
        }
        LubanOptions luban = compressConfig.getLubanOptions();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getPath(), bounds);
        int w = bounds.outWidth;
        int h = bounds.outHeight;
        if (w <= 0 || h <= 0) {
            throw new IOException("not an image: " + original);
        }
        float scale = 1f;
        if (luban.getMaxWidth() > 0) {
            scale = Math.min(scale, luban.getMaxWidth() / (float) w);
        }
        if (luban.getMaxHeight() > 0) {
            scale = Math.min(scale, luban.getMaxHeight() / (float) h);
        }
        int targetW = Math.max(1, Math.round(w * scale));
        int targetH = Math.max(1, Math.round(h * scale));
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (w / (decode.inSampleSize * 2) >= targetW && h / (decode.inSampleSize * 2) >= targetH) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(original.getPath(), decode);
        if (bitmap == null) {
            throw new IOException("not an image: " + original);
        }
        Matrix matrix = new Matrix();
        matrix.postScale(targetW / (float) bitmap.getWidth(), targetH / (float) bitmap.getHeight());
        if (options != null && options.isCorrectImage()) {
            int orientation = new ExifInterface(original.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            matrix.postRotate(orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
        }
        Bitmap sized = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        sized.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (luban.getMaxSize() > 0 && bytes.size() > luban.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            sized.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        if (sized != bitmap) {
            sized.recycle();
        }
        bitmap.recycle();
        File compressed = new File(dir(), "compress_" + original.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream out = new FileOutputStream(compressed)) {
            bytes.writeTo(out);
        }
        if (!compressConfig.isEnableReserveRaw()) {
            original.delete();
        }
        return compressed.getPath();
    }

    private File dir() {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        return dir;
    }
}
