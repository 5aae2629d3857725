/*
 * Reads a whole text asset through the application's asset manager into one string, line by line,
 * adding "\n" after each line, so a non-empty result always ends with a newline. Any failure while
 * opening or reading is printed and returns "", so callers cannot tell a missing asset from an
 * empty one.
 */
package com.torlerel.drama.utils;

import com.Free.Drama.app.MineApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {

    public static String readAsset(String path) {
        InputStream inputStream = null;
        InputStreamReader inputReader = null;
        BufferedReader bufferedReader = null;

        try {
            // The asset manager is reached through the application-wide instance, so no Context
            // has to be passed in.
            inputStream = MineApplication.getInstance().getAssets().open(path);
            // No charset is given, so bytes are decoded with the platform default charset.
            inputReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputReader);

            StringBuilder builder = new StringBuilder();
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }

            return builder.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return "";

        } finally {
            try {
                // Closing the BufferedReader also closes the readers it wraps, so the two later
                // closes act on streams that are already closed.
                if (bufferedReader != null) bufferedReader.close();
                if (inputReader != null) inputReader.close();
                if (inputStream != null) inputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
