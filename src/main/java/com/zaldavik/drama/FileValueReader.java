/*
 * Scans a text file line by line for a number that follows a key prefix and a separator, and
 * returns it from readValue. Callers set keyPrefix, separator and lastValue before calling
 * readValue, and also set file when using the no-argument constructor. Both constructors lead to
 * the same scan; mode only chooses which switch branch runs it. Failures inside the scan are
 * logged through RemoteFetcher2.logError rather than thrown.
 */
package com.zaldavik.drama;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class FileValueReader {
    public String keyPrefix;
    /**
     * Passed to String.split, so it is a regular expression, and characters such as "." or "|"
     * must be escaped.
     */
    public String separator;
    /**
     * Starting candidate for every line, and what a matching line yields when its number fails to
     * parse.
     */
    public int lastValue;
    /**
     * 0 from the no-argument constructor, 1 from the File constructor; readValue treats any value
     * other than 0 like 1.
     */
    public final int mode;
    public File file;

    /**
     * Leaves file null, so it must be assigned before readValue: file.exists() runs outside the
     * try and would throw NullPointerException.
     */
    public FileValueReader() {
        mode=0;
    }

    public FileValueReader(File file) {
        mode=1;
        this.file = file;
    }

    /**
     * Returns -1 when the file is absent, is not a regular file, or no line gives a candidate
     * other than -1. A matching line with a negative number gives -2.
     */
    public final int readValue() {
        switch (mode){
            case 0:
            {
                int v = -1;

                if (this.file.exists() && this.file.isFile()) {
                    FileReader fireader = null;
                    BufferedReader bureader = null;

                    try {
                        fireader = new FileReader(this.file);
                        bureader = new BufferedReader(fireader);

                        String str;
                        while((str = bureader.readLine()) != null) {
                            // Every line, matching or not, starts from lastValue. So when
                            // lastValue is not -1, the first line ends the loop with that value
                            // even if it doesn't match.
                            int value = this.lastValue;
                            if (str.startsWith(this.keyPrefix)) {
                                // Only strs[1] is read. With keyPrefix "max" and separator "=",
                                // the line "max = 42" splits into "max " and " 42", which trims
                                // and parses to 42. A matching line without the separator makes
                                // strs[1] throw ArrayIndexOutOfBoundsException, which the outer
                                // catch logs, ending the scan.
                                String[] strs = str.split(this.separator);

                                try {
                                    // If parsing fails, the exception is logged and value keeps
                                    // lastValue, so with lastValue at -1 the scan moves on to the
                                    // next line.
                                    value = Integer.parseInt(strs[1].trim());
                                } catch (NumberFormatException ex) {
                                    int level = LogConfig.level;
                                    RemoteFetcher2.logError(ex, "");
                                }

                                // Maps every negative parse, including -1, to -2, so a matched
                                // number is never taken for the -1 keep-scanning marker; for
                                // example, "max=-7" returns -2.
                                if (value < 0) {
                                    value = -2;
                                }
                            }
                            v = value;

                            if (v != -1) {
                                break;
                            }
                        }

                    } catch (Throwable th) {
                        // Any other failure, such as an IOException while reading, is logged, and
                        // the method returns whatever v held at that point.
                        int level = LogConfig.level;
                        RemoteFetcher2.logError(th, "");
                    } finally {
                        if (bureader != null) {
                            // Closing the BufferedReader also closes the FileReader it wraps; if
                            // the FileReader constructor threw, both are still null and nothing is
                            // closed.
                            DrawAdProvider.closeQuietly(bureader);
                        }

                    }
                }

                return v;
            }
            // Taken for mode 1; runs the same scan as above, reading through a local copy of file.
            default:
            {
                int v = -1;
                File file = this.file;

                if (file.exists() && file.isFile()) {
                    FileReader fileReader = null;
                    BufferedReader bufferedReader = null;

                    try {
                        fileReader = new FileReader(file);
                        bufferedReader = new BufferedReader(fileReader);

                        String str;
                        while((str = bufferedReader.readLine()) != null) {
                            int value = this.lastValue;
                            if (str.startsWith(this.keyPrefix)) {
                                String[] strs = str.split(this.separator);

                                try {
                                    value = Integer.parseInt(strs[1].trim());
                                } catch (NumberFormatException ex) {
                                    int level = LogConfig.level;
                                    RemoteFetcher2.logError(ex, "");
                                }

                                if (value < 0) {
                                    value = -2;
                                }
                            }
                            v = value;

                            if (v != -1) {
                                break;
                            }
                        }

                    } catch (Throwable th) {
                        int level = LogConfig.level;
                        RemoteFetcher2.logError(th, "");
                    } finally {
                        if (bufferedReader != null) {
                            DrawAdProvider.closeQuietly(bufferedReader);
                        }
                    }
                }

                return v;
            }
        }
    }
}
