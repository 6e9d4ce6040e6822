package image.result;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

/**
 * Opens a content URI through ContentResolver.openTypedAssetFile, asking for any image MIME type.
 */
public final class ImageAssetOpener {

    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri image, Bundle opts) throws FileNotFoundException {
        // Passes opts straight through with no CancellationSignal; FileNotFoundException
        // propagates to the caller.
        return resolver.openTypedAssetFile(image, "image/*", opts, null);
    }
}
