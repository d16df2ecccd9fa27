/*
 * Reads a CSV transition matrix file into rows of doubles when constructed. It opens a buffered
 * UTF-8 reader and passes each line to MatrixLineReader, together with a fresh header flag and the
 * row list. The reader is closed on both the success path and the failure path. Any failure is
 * logged and sent to the global error tracker rather than thrown.
 */
package app.decode.model;

import com.qualeren.sdk.ml.MochaMlSdkException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import lambdas.MutableFlag;

import fileio.FileReaders;

import kotlinutil.CollectionUtils2;

import logging.Logs;

import sdkglobals.AppGlobals;

import kotlin.text.Charsets;

public final class TransitionMatrix {
    public List<? extends List<Double>> rows;

    public TransitionMatrix(File transitionMatrixFile) {
        try {
            ArrayList<List<Double>> rows = new ArrayList<>();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(transitionMatrixFile), Charsets.UTF_8), 8192);
            try {
                MutableFlag firstLine = new MutableFlag();
                FileReaders.eachLine(reader, new MatrixLineReader(firstLine, rows));
            } catch (Throwable throwable) {
                // On failure the reader is closed with the error passed along, and the same error
                // is rethrown to the outer catch for reporting.
                CollectionUtils2.closeFinally(reader, throwable);
                throw throwable;
            }
            CollectionUtils2.closeFinally(reader, null);
            // rows is assigned only after the whole file has parsed, so a failing line leaves it
            // null rather than partly filled.
            this.rows = rows;
        } catch (Throwable throwable) {
            MochaMlSdkException mochaMlSdkException = new MochaMlSdkException(
                    "Failed to process: " + transitionMatrixFile.getName(),
                    throwable
            );
            Logs.error(mochaMlSdkException);
            AppGlobals.trackError.invoke(mochaMlSdkException);
        }
    }
}
