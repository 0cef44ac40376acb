/*
 * Lets the user write a post under the expert category saved in the "Login" preferences, with one
 * optional image taken from the camera or picked from the gallery. The camera and gallery controls
 * start outside activities with request codes 1 and 2. onActivityResult decodes the returned
 * picture, shows it, and keeps it as PNG bytes in byteArray with a timestamp name in file_name.
 * Submitting sends the text plus whatever byteArray and file_name hold at that moment to
 * UtilMethods.insert_expert_post. Each new image replaces the previous attachment.
 */
package com.ralsabex.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.DatabaseHandler;
import com.ralsabex.Utils.RequestUserPermission;
import com.ralsabex.Utils.UtilMethods;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ExpertPosr extends AppCompatActivity implements View.OnClickListener
{
   SharedPreferences.Editor editor;
   public static SharedPreferences pref;
   DatabaseHandler db;
   private TextView Category;
   EditText ed_Expert_post;
   private ImageView ivclose;
   private TextView tvadd;
   TextView Gallery,Camera;
   private ImageView viewImage;
   int[] lastposition;
   String CategoryID;
   /**
    * PNG bytes of the last image that decoded successfully; null until then, so a post without an
    * image sends null.
    */
   byte[] byteArray;
   /**
    * Upload name paired with byteArray; stays empty when no image has been attached.
    */
   String file_name = "";
   int CatID = 0;
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_post);
      // Both image flows read files from external storage, so the storage permission helper runs
      // before any click can start them.
      new RequestUserPermission(this).verifyStoragePermissions();
      db = new DatabaseHandler(this);
      pref = getSharedPreferences("Login", MODE_PRIVATE);
      editor = pref.edit();
      CategoryID = pref.getString("expert_catID", "");
      // Starts the ads SDK; nothing in this screen waits for the empty completion callback.
      MobileAds.initialize(this, new OnInitializationCompleteListener()
      {
         @Override
         public void onInitializationComplete(InitializationStatus initializationStatus)
         {

         }
      });


      ivclose = findViewById(R.id.ivclose);
      Category = findViewById(R.id.Category);


      Camera = findViewById(R.id.Camera);
      Gallery = findViewById(R.id.Gallery);
      viewImage = findViewById(R.id.viewImage);
      // The label is built from the saved category name; if none is saved it reads just "Category
      // : ".
      Category.setText("Category : " +pref.getString("expert_catName", ""));


      ed_Expert_post = findViewById(R.id.ed_Expert_post);
      tvadd = findViewById(R.id.tvadd);




      ivclose.setOnClickListener(this);
      tvadd.setOnClickListener(this);
      Gallery.setOnClickListener(this);
      Camera.setOnClickListener(this);

   }

   @Override
   public void onClick(View v)
   {
      // These are separate ifs, but a view equals at most one of the four fields, so each click
      // runs one branch.
      if (v == ivclose) {

         finish();
      }
      if (v==Camera)
      {


         Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

         // The camera app writes the full photo to temp.jpg in the storage root, and the code-1
         // result branch finds it there by name.
         intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
         // Request code 1 routes the result to the camera branch of onActivityResult.
         startActivityForResult(intent, 1);

      }

      if (v==Gallery)
      {


         Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
         // Request code 2 routes the picked image's content URI to the gallery branch.
         startActivityForResult(photoPickerIntent, 2);

      }

      if (v == tvadd) {
         // Only an empty field is rejected; text made only of spaces still goes through.
         if(ed_Expert_post.getText().toString().isEmpty())
         {
            ed_Expert_post.setError("Please enter post");
         }
         else
            {
            if (UtilMethods.INSTANCE.isNetworkAvialable(ExpertPosr.this))
            {

               CustomLoader customLoader = new CustomLoader(ExpertPosr.this, android.R.style.Theme_Translucent_NoTitleBar);
               // The image arguments are whatever the last successful pick or capture left, or
               // null and "" if there was none.
               UtilMethods.INSTANCE.insert_expert_post(ExpertPosr.this, ed_Expert_post.getText().toString(), file_name, byteArray, customLoader);

            } else
               UtilMethods.INSTANCE.Error(ExpertPosr.this, getString(R.string.NoInternet));

         }

      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      super.onActivityResult(requestCode, resultCode, data);


      // A cancelled capture or pick skips both branches, so any earlier attachment stays as it
      // was.
      if (resultCode == RESULT_OK)
      {
         if (requestCode == 1) {

            File f = new File(Environment.getExternalStorageDirectory().toString());
            // If temp.jpg is not found, f stays the directory itself. Decoding it gives no bitmap,
            // and the outer catch leaves the earlier attachment unchanged, as it does when the
            // storage root cannot be listed.
            try
            {
               for (File temp : f.listFiles()) {
                  if (temp.getName().equals("temp.jpg")) {
                     f = temp;
                     break;
                  }
               }
               BitmapFactory.Options options = new BitmapFactory.Options();
               Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
               viewImage.setImageBitmap(bitmap);


               ByteArrayOutputStream bos = new ByteArrayOutputStream();
               // PNG is lossless and ignores the quality value, so 50 has no effect on these
               // bytes.
               bitmap.compress(Bitmap.CompressFormat.PNG, 50, bos);
               byteArray = bos.toByteArray();
               // The name comes from the clock in milliseconds, so a clock of 1234567 gives
               // "1234567.png".
               file_name = System.currentTimeMillis() + ".png";


               // A separate JPEG copy goes into Phoenix/default under the storage root. It gets
               // its own timestamp name and is not the data that is uploaded.
               String path = Environment.getExternalStorageDirectory() + File.separator + "Phoenix" + File.separator + "default";

               // The temp file is removed after decoding. The bitmap already in memory is still
               // used for the JPEG copy below.
               f.delete();
               OutputStream outFile = null;
               File file = new File(path, String.valueOf(System.currentTimeMillis()) + ".jpg");
               try {
                  outFile = new FileOutputStream(file);
                  // Failures writing the copy are only logged and do not affect byteArray or
                  // file_name set above.
                  bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outFile);
                  outFile.flush();
                  outFile.close();

               } catch (FileNotFoundException e) {
                  e.printStackTrace();
               } catch (IOException e) {
                  e.printStackTrace();
               } catch (Exception e) {
                  e.printStackTrace();
               }

            }
            catch (Exception e)
            {
               e.printStackTrace();
            }

         }
         else
         {
            if (requestCode == 2) {

               try
               {
                  Uri selectedImage = data.getData();
                  // Turns the picked content URI into a file path through the DATA column, then
                  // decodes that file. A missing or unreadable path gives no bitmap, which ends in
                  // the catch.
                  String[] filePath = {MediaStore.Images.Media.DATA};
                  Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                  c.moveToFirst();
                  int columnIndex = c.getColumnIndex(filePath[0]);
                  String picturePath = c.getString(columnIndex);
                  c.close();
                  Bitmap yourSelectedImage = BitmapFactory.decodeFile(picturePath);
                  // Logs the resolved path at error level under the tag "xc".
                  Log.e("xc", "" + picturePath);

                  viewImage.setImageBitmap(yourSelectedImage);


                  ByteArrayOutputStream bos = new ByteArrayOutputStream();
                  yourSelectedImage.compress(Bitmap.CompressFormat.PNG, 50, bos);
                  byteArray = bos.toByteArray();
                  // Set only after compress succeeds, so a failed pick keeps the previous name and
                  // bytes together.
                  file_name = System.currentTimeMillis() + ".png";
               }
               catch (Exception e)
               {
                  e.printStackTrace();
               }

            }
         }
      }

   }
}
