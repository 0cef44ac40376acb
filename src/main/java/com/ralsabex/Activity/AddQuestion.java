/*
 * Lets the user write a question, choose one category and optionally attach a camera or gallery
 * picture, then sends it to the server through UtilMethods.insert_question. onCreate builds one
 * radio button per category from the "select_category" JSON in the "Login" preferences; tapping a
 * button stores its ID in CatID. onActivityResult decodes the returned picture, shows it in
 * viewImage and keeps it as PNG bytes in byteArray with a timestamp name in file_name. onClick on
 * tvadd then reads CatID, the question text and those two fields. The two image fields keep their
 * last values, so a later pick replaces an earlier one and a cancelled pick keeps it.
 */
package com.ralsabex.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.DatabaseHandler;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.RequestUserPermission;
import com.ralsabex.Utils.UtilMethods;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AddQuestion extends AppCompatActivity implements View.OnClickListener {
    private EditText ettypeurques;
    private ImageView ivclose;
    private TextView tvadd;
    TextView Attach;
    private  TextView Camera, Gallery;
    public static SharedPreferences pref;
    public static RadioGroup category;
    SharedPreferences.Editor editor;
    DatabaseHandler db;
    /**
     * PNG bytes of the picked picture; Base64-encoded when the question is sent.
     */
    byte[] byteArray;
    private ImageView viewImage;
    String file_name = "";
    /**
     * Zero until a category button is tapped, and onClick refuses to send while it is zero.
     */
    int CatID = 0;
    private LinearLayout linearLayout1;
    int[] lastposition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asked before the layout is set, since both image paths read files from external storage.
        new RequestUserPermission(this).verifyStoragePermissions();
        setContentView(R.layout.activity_add_question);
        db = new DatabaseHandler(this);
        pref = getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        ettypeurques = findViewById(R.id.ettypeurques);
        Attach = findViewById(R.id.Attach);
        viewImage = findViewById(R.id.viewImage);
        Camera = findViewById(R.id.Camera);
        Gallery = findViewById(R.id.Gallery);
        ivclose = findViewById(R.id.ivclose);
        tvadd = findViewById(R.id.tvadd);
        category =findViewById(R.id.category);
        ivclose.setOnClickListener(this);
        tvadd.setOnClickListener(this);
        Camera.setOnClickListener(this);
        Gallery.setOnClickListener(this);
        setCategoryButtons();
    }

    @Override
    public void onClick(View v) {
        if (v == ivclose) {
            finish();
        }
        // Request code 2 tells onActivityResult that the result is a gallery pick.
        if (v ==Gallery){
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, 2);
        }
        if (v ==Camera){
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes its full-size photo to temp.jpg at the storage root, and
            // onActivityResult looks for the file by that name under request code 1.
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
            startActivityForResult(intent, 1);
        }
        if (v ==tvadd){
            // Checks run in order and each returns at once: category, then question text, then
            // network.
            if (CatID==0){
                UtilMethods.INSTANCE.Error(this,"Please select category");
                return;
            }
            if (ettypeurques.getText().toString().isEmpty()){
                ettypeurques.setError("Please fill question");
                return;
            }
            if (UtilMethods.INSTANCE.isNetworkAvialable(AddQuestion.this)) {
                final CustomLoader loading = new CustomLoader(AddQuestion.this, android.R.style.Theme_Translucent_NoTitleBar);
                loading.show();
                // The user ID sent with the question is the ID of the first data item in the
                // stored login JSON.
                LoginTypeResponse loginTypeResponse = new Gson().fromJson(pref.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
                }.getType());
                String data="";
                try {

                    // If encoding throws, data stays empty and the question is still sent.
                    data = Base64.encodeToString(byteArray, Base64.DEFAULT);
                }catch (Exception e){
                    e.printStackTrace();
                }

                    // The loader is created and shown here and is handed to insert_question, which
                    // receives the user ID, category, text, file name and image data.
                    UtilMethods.INSTANCE.insert_question(this, Integer.parseInt(loginTypeResponse.getData().get(0).getID()), CatID, ettypeurques.getText().toString(),file_name,data, loading);

            } else {

                UtilMethods.INSTANCE.Error(this,getString(R.string.NoInternet));
            }
        }
    }

    private void setCategoryButtons() {
        // The categories come from preferences as JSON; with no stored value or an empty data
        // list, no buttons are added.
        LoginTypeResponse loginTypeResponse = new Gson().fromJson(pref.getString("select_category",""),new TypeToken<LoginTypeResponse>(){}.getType());
        if (loginTypeResponse!=null && loginTypeResponse.getData().size()>0) {
            for (int x = 0; x < loginTypeResponse.getData().size(); x++) {
                RadioButton rbn=new RadioButton(AddQuestion.this);
                RelativeLayout.LayoutParams rprms=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                rprms.addRule(RelativeLayout.CENTER_HORIZONTAL);
                rprms.setMargins(25,15,25,15);
                rbn.setLayoutParams(rprms);
                rbn.setText(loginTypeResponse.getData().get(x).getCategoryName());
                // The category ID is kept as the tag, so the click listener below can turn it back
                // into CatID.
                rbn.setTag(loginTypeResponse.getData().get(x).getID());
                ColorStateList colorStateList= ContextCompat.getColorStateList(AddQuestion.this, R.color.radiobuttonstate);
                rbn.setTextColor(colorStateList);
                // With the radio circle removed, the button shows only its text and the category
                // image above it, and the checked state shows through the text colour list.
                rbn.setButtonDrawable(null);
                Log.e("url",ApplicationConstant.INSTANCE.baseUrlorginal+loginTypeResponse.getData().get(x).getCategoryImage().trim().replace("..",""));
                // The image path is trimmed, every ".." is removed and the result is appended to
                // the base URL, so "../img/a.png" loads as base URL plus "/img/a.png"; the logo
                // shows until loading ends.
                Glide.with(AddQuestion.this).load(ApplicationConstant.INSTANCE.baseUrlorginal+loginTypeResponse.getData().get(x).getCategoryImage().trim().replace("..","")).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.drawable.logo)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap  b = ((BitmapDrawable) resource).getBitmap();
                        // The circle-cropped result is scaled to 70x70 before it becomes the top
                        // drawable, so each button gets an icon of the same size.
                        BitmapDrawable   d = new BitmapDrawable(AddQuestion.this.getResources(),Bitmap.createScaledBitmap(b, 70, 70, true));
                        rbn.setCompoundDrawablesWithIntrinsicBounds( null,d,null,null);
                    }});
                // Added to the RadioGroup, so checking one button unchecks the others.
                category.addView(rbn);
                rbn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CatID= Integer.parseInt(rbn.getTag()+"");                    }
                });

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, leaving any earlier picture in byteArray and
        // file_name.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {

                File f = new File(Environment.getExternalStorageDirectory().toString());
                // If temp.jpg is not found, f stays the directory; decoding it fails and ends in
                // the outer catch, as does a storage root that cannot be listed.
                try {
                    // Scans the storage root by name for the file that the camera intent was told
                    // to write.
                    for (File temp : f.listFiles()) {
                        if (temp.getName().equals("temp.jpg")) {
                            f = temp;
                            break;
                        }
                    }

                    ExifInterface exif = new ExifInterface(f.getAbsolutePath());
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    Bitmap bitmap;
                    bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(),
                            bitmapOptions);
                    int rotationAngle = 0;

                    // EXIF orientation is read before decoding, and the bitmap is turned by the
                    // matching angle; for example, a 4000x3000 photo tagged ROTATE_90 becomes
                    // 3000x4000, and other tags leave it as decoded.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            bitmap = rotateImage(bitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            bitmap = rotateImage(bitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            bitmap = rotateImage(bitmap, 270);
                            break;
                    }

                    // rotationAngle stays 0, so this pass yields a copy with the same orientation.
                    Bitmap finalBitmap = rotateImage(bitmap, rotationAngle);

                    viewImage.setImageBitmap(finalBitmap);


                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 50 has no effect on these bytes.
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 50, bytes);
                    byteArray = bytes.toByteArray();
                    file_name = System.currentTimeMillis() + ".png";
                    String path = Environment.getExternalStorageDirectory() + File.separator + "Phoenix" + File.separator + "default";
                    // The temp photo is deleted once it has been decoded; the bitmap in memory is
                    // still used below.
                    f.delete();
                    OutputStream fOut = null;
                    // A JPEG copy at quality 85 goes into a subfolder of the storage root;
                    // byteArray and file_name are already set, so a failure here loses only this
                    // copy.
                    File file = new File(path, String.valueOf(System.currentTimeMillis()) + ".jpg");
                    try {
                        fOut = new FileOutputStream(file);
                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
                        fOut.flush();
                        fOut.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 2) {
                try {

                    // The MediaStore DATA column gives a file path for the picked image, which
                    // decodeFile needs.
                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    c.close();
                    // Decodes at full size; if anything in this block throws, including compress
                    // on a null bitmap, the catch below runs the same steps again.
                    Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));
                    Log.e("xc", "" + picturePath);
                    viewImage.setImageBitmap(thumbnail);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.PNG, 50, bytes);
                    byteArray = bytes.toByteArray();
                    file_name = System.currentTimeMillis() + ".png";
                } catch (Exception e) {
                    e.printStackTrace();
                    // Retry with a downsampled decode
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inSampleSize 2 halves each side, so a 4000x3000 image decodes as
                        // 2000x1500, a quarter of the pixels.
                        options.inSampleSize = 2;
                        Uri selectedImage = data.getData();
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        String picturePath = c.getString(columnIndex);
                        c.close();
                        Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath, options));
                        Log.e("xc", "" + picturePath);
                        viewImage.setImageBitmap(thumbnail);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        thumbnail.compress(Bitmap.CompressFormat.PNG, 50, bytes);
                        byteArray = bytes.toByteArray();
                        file_name = System.currentTimeMillis() + ".png";
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Rotates about the origin through a matrix, and createBitmap makes the result's bounds fit,
     * so 90 and 270 swap width and height; filtering smooths the resampled pixels.
     */
    private static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    private static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }
}
