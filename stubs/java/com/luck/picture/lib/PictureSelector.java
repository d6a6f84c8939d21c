/*
 * Stand-in for the picture selector library's PictureSelector: a small replacement written for
 * this app, since no registry serves the library. It hands the choice to the system's picker
 * (ACTION_GET_CONTENT, and MediaStore.ACTION_IMAGE_CAPTURE when the camera is offered).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * create(activity).openGallery(kind)....forResult(code) opens the system picker for that
 * activity; in its onActivityResult, obtainMultipleResult(data) turns the returned pictures into
 * LocalMedia with a local file path (content is copied into the app's cache) and pixel size.
 */
public final class PictureSelector {
    private static Context sAppContext;
    /** maxSelectNum of the last pick opened: obtainMultipleResult hands back at most this many. */
    private static int sMaxSelectNum = 9;
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** kind: PictureMimeType.ofImage() or ofVideo(). */
    public SelectionModel openGallery(int kind) {
        return new SelectionModel(mActivity, kind);
    }

    /** The pictures returned to onActivityResult, at most the pick's maxSelectNum; empty when none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = new File(sAppContext.getCacheDir(), "picked");
        dir.mkdirs();
        for (int i = 0; i < uris.size() && result.size() < sMaxSelectNum; i++) {
            Uri uri = uris.get(i);
            File file = new File(dir, System.currentTimeMillis() + "_" + i);
            if ("file".equals(uri.getScheme())) {
                file = new File(uri.getPath());
            } else {
                try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    continue;
                }
            }
            result.add(media(file));
        }
        // The camera without an output file returns a small picture in the "data" extra.
        Object shot = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && shot instanceof Bitmap) {
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 90, out);
                result.add(media(file));
            } catch (Exception ignored) {
                // nothing to hand back
            }
        }
        return result;
    }

    private static LocalMedia media(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setWidth(bounds.outWidth);
        media.setHeight(bounds.outHeight);
        return media;
    }

    /**
     * Settings of one pick. The system picker knows only the kind, single or multiple choice and
     * the camera; maxSelectNum caps the pictures handed back. The other settings (theme, grid,
     * previews, cropping, compression, GIFs) belong to the original library's own gallery screens,
     * which the system picker has no use for, so they are accepted and not applied.
     */
    public static final class SelectionModel {
        private final Activity mActivity;
        private final int mKind;
        private int mMaxSelectNum = 9;
        private int mSelectionMode = 2;
        private boolean mCamera = true;

        SelectionModel(Activity activity, int kind) {
            mActivity = activity;
            mKind = kind;
        }

        public SelectionModel maxSelectNum(int max) {
            mMaxSelectNum = max;
            return this;
        }

        /** 1 single choice, 2 multiple choice. */
        public SelectionModel selectionMode(int mode) {
            mSelectionMode = mode;
            return this;
        }

        /** Whether the camera is offered beside the gallery. */
        public SelectionModel isCamera(boolean camera) {
            mCamera = camera;
            return this;
        }

        public SelectionModel theme(int styleId) {
            return this;
        }

        public SelectionModel minSelectNum(int min) {
            return this;
        }

        public SelectionModel imageSpanCount(int count) {
            return this;
        }

        public SelectionModel previewImage(boolean enable) {
            return this;
        }

        public SelectionModel previewVideo(boolean enable) {
            return this;
        }

        public SelectionModel enablePreviewAudio(boolean enable) {
            return this;
        }

        public SelectionModel isZoomAnim(boolean enable) {
            return this;
        }

        public SelectionModel enableCrop(boolean enable) {
            return this;
        }

        public SelectionModel compress(boolean enable) {
            return this;
        }

        public SelectionModel synOrAsy(boolean sync) {
            return this;
        }

        public SelectionModel glideOverride(int width, int height) {
            return this;
        }

        public SelectionModel hideBottomControls(boolean hide) {
            return this;
        }

        public SelectionModel isGif(boolean enable) {
            return this;
        }

        public SelectionModel freeStyleCropEnabled(boolean enable) {
            return this;
        }

        public SelectionModel previewEggs(boolean enable) {
            return this;
        }

        public SelectionModel minimumCompressSize(int kb) {
            return this;
        }

        /** Opens the picker; the result comes to the activity's onActivityResult with requestCode. */
        public void forResult(int requestCode) {
            sMaxSelectNum = mMaxSelectNum;
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(mKind == PictureMimeType.ofVideo() ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            if (mSelectionMode == 2 && mMaxSelectNum > 1) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            Intent intent = pick;
            if (mCamera && mKind != PictureMimeType.ofVideo()) {
                intent = Intent.createChooser(pick, null)
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
