/*
 * Serves the player's random-position reads from one read-only RandomAccessFile, opened in the
 * constructor and held until close. Every read moves that file's single pointer.
 */
package datasource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * A cached video file read by the player at random positions.
 */
public class FileMediaDataSource implements IMediaDataSource {
    private final RandomAccessFile file;

    public FileMediaDataSource(File file) throws IOException {
        this.file = new RandomAccessFile(file, "r");
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Seeks only when the pointer differs, so back-to-back sequential reads skip the seek.
        if (file.getFilePointer() != position) {
            file.seek(position);
        }
        // A zero-size read returns 0. Otherwise read returns -1 at the end of the file.
        return size == 0 ? 0 : file.read(buffer, offset, size);
    }

    @Override
    public long getSize() throws IOException {
        return file.length();
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
