/*
 * Builds intents for taking a photo with a camera app or picking one from the gallery.
 * getTakePictureIntent first creates an empty JPEG file and stores its path in currentPhotoPath,
 * which a caller reads after the capture; each call replaces that path.
 */
package landaZo.core.utils

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

internal class ImagePickerHelper {
    var currentPhotoPath: String? = null
    fun getTakePictureIntent(context: Context): Intent {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null
        try {
            photoFile = createImageFile(context)
        } catch (ex: IOException) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority must match a FileProvider declared for the app; if file creation
            // failed, the intent is returned without an output location.
            val photoURI = FileProvider.getUriForFile(
                context,
                "${context.packageName}.im.spot.provider",
                photoFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }

        return takePictureIntent
    }

    fun getImageFromGalleryIntent(): Intent {
        val imageFromGalleryIntent = Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        imageFromGalleryIntent.type = "image/*"
        return imageFromGalleryIntent
    }

    private fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts random digits before the suffix, so two captures in the same
        // second still get distinct files.
        return File.createTempFile(
                "JPEG_${timeStamp}_", /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

}
