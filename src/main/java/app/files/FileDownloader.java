/*
 * Unpacks a zip download into a FileCache. unzip reads the response body as a ZipInputStream and
 * resolves each entry through fileFor. It rejects any entry whose canonical path falls outside the
 * cache directory, creates directory entries, and copies file entries in 4096-byte chunks. It
 * returns true once the entries run out. An IOException is wrapped in a MochaMlSdkException,
 * handed on, and gives false. Both streams are closed in finally.
 */
package app.files;

import app.errors.ErrorTracker;
import app.network.ApiService;

import com.qualeren.sdk.ml.MochaMlSdkException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;


import qh.l_2;

import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class FileDownloader {
	
	public final ApiService downloadService;
	
	public FileDownloader(final ApiService downloadService) {
		Intrinsics.checkNotNullParameter(downloadService, "downloadService");
		this.downloadService = downloadService;
	}
	
	public final boolean unzip(final ResponseBody response, final FileCache fileCache) {
		InputStream inputStream = null;
		ZipInputStream zipInputStream = null;
		try {
			final byte[] buffer = new byte[4096];
			response.contentLength();
			inputStream = response.source().inputStream();
			zipInputStream = new ZipInputStream(inputStream);
			while (true) {
				final ZipEntry nextEntry = zipInputStream.getNextEntry();
				Boolean isTruthy = Boolean.valueOf(nextEntry != null);
				if (isTruthy) {
					if (nextEntry != null) {
						final String name = nextEntry.getName();
						if (name != null) {
							// fileFor creates the cache directory if it is missing. The prefix
							// test below needs the separator: a name like "../x" resolves to a
							// sibling of the cache directory, so it lacks the "directory/" prefix
							// and is refused.
							final File target = fileCache.fileFor(name);
							// Refuse entries that would be written outside the cache directory
							if (!target.getCanonicalPath().startsWith(
								fileCache.directoryFile.getCanonicalPath() + File.separator)) {
								throw new IOException("Zip entry outside of target directory: " + name);
							}
							// Directory entries are only created; they carry no content to copy.
							if (nextEntry.isDirectory()) {
								target.mkdirs();
								zipInputStream.closeEntry();
								continue;
							}
							// Parents are made here because an entry such as "a/b.txt" may come
							// before any "a/" entry, or with none at all.
							final File parent = target.getParentFile();
							if (parent != null) {
								parent.mkdirs();
							}
							final FileOutputStream fileOutputStream = new FileOutputStream(target);
							Throwable failure = null;
							try {
								while (true) {
									// read returns -1 at the end of the current entry, not the
									// whole archive, so this loop copies exactly one entry.
									int count = zipInputStream.read(buffer);
									if (Integer.valueOf(count) <= -1) {
										break;
									}
									fileOutputStream.write(buffer, 0, count);
								}
							} catch (Throwable e) {
								failure = e;
								throw e;
							} finally {
								// Runs whether copying succeeded or not, with the caught throwable
								// or null.
								me.a_2.d(fileOutputStream, failure);
							}
						}
					}
					// Entries with a null name also reach this line and are skipped unwritten.
					zipInputStream.closeEntry();
					continue;
				}
				// The value read here is not used
				final ok.a_2.b_2[] trees = ok.a_2.a;
				return true;
			}
		} catch (IOException e) {
			// Any IOException, including the refused-path one, stops extraction. Files already
			// written stay in place, and false is returned.
			final MochaMlSdkException sdkException =
				new MochaMlSdkException("Failed to unzip files to " + fileCache.directory, e);
			ok.a_2.a(sdkException);
			// trackError must be set before a failure, or an uninitialized-property exception
			// escapes instead of false.
			final l_2 trackError = ErrorTracker.trackError;
			if (trackError == null) {
				Intrinsics.throwUninitializedPropertyAccessException("trackError");
				throw null;
			}
			trackError.k(sdkException);
		} finally {
			// If close throws, sneakyThrow replaces the pending return value with that
			// IOException.
			try {
				if (zipInputStream != null) {
					zipInputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException closeError) {
				throw sneakyThrow(closeError);
			}
		}
		return false;
	}

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// Erasure makes the cast unchecked at runtime, so the checked exception propagates
		// undeclared; the method never returns normally.
		throw (T) thrown;
	}
}
