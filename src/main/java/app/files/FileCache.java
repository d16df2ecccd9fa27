package app.files;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;


/**
 * A local cache directory below a parent [File].
 */
public final class FileCache {
	/** The parent for the [directory] */
	public final File root;
	
	/** The cache directory */
	public final String directory;
	
	/**
	 * The underlying [File] for this directory
	 */
	public File directoryFile;
	
	public FileCache(final File root, final String directory) {
		Intrinsics.checkNotNullParameter(directory, "directory");

		this.root = root;
		this.directory = directory;
		// The directory is only resolved here; it is created on the first fileFor call.
		this.directoryFile = new File(root, directory);
	}
	
	/**
	 * Gets the [File] for the given filename within this [FileCache].
	 * If the parent directory doesn't already exist, it will be created as part
	 * of this operation.
	 */
	public final File fileFor(final String filename) {
		if (!this.directoryFile.exists()) {
			this.directoryFile.mkdirs();
		}
		// The filename is not checked against directoryFile; unzip checks the result itself.
		return new File(this.directoryFile, filename);
	}
}
