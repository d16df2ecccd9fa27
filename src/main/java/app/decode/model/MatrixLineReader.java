/*
 * Parses one CSV line per call into a row of doubles and appends it to a shared list.
 * TransitionMatrix creates the flag and the list and feeds every line of a file through this
 * reader. The flag is false before the first call, so the header line is dropped and each later
 * line becomes one row.
 */
package app.decode.model;

import kotlin.Unit;

import collections.IterableUtils;

import java.util.ArrayList;
import java.util.List;

import functions.Consumer2;

import lambdas.LambdaBase;
import lambdas.MutableFlag;

import kotlin.text.StringsKt;
import strings.StringUtils;

/**
 * [firstLine] is passed around and manipulated to ignore the header line.
 */
public final class MatrixLineReader extends LambdaBase implements Consumer2 {
    public final MutableFlag firstLine;
    public final List<List<Double>> rows;

    @Override
    public Object invoke(Object o) {
        String line = (String) o;
        MutableFlag firstLine = this.firstLine;
        if (firstLine.value) {
            List<List<Double>> rows = this.rows;
            Iterable parts = StringUtils.splitByChars(line, new char[]{','}, false, 0, 6);
            // Leading cells that are not numbers are skipped.
            ArrayList numbers = new ArrayList<>();
            // Once the first cell that parses as a double is found, it and every later cell are
            // kept, numeric or not; for example, "a,b,0.2,0.8" keeps 0.2 and 0.8.
            boolean taking = false;
            for (Object part : parts) {
                if (taking) {
                    numbers.add(part);
                    continue;
                }
                if (StringsKt.toDoubleOrNull((String) part) != null) {
                    numbers.add(part);
                    taking = true;
                }
            }
            ArrayList<Double> row = new ArrayList<>(IterableUtils.collectionSizeOrDefault(numbers, 10));
            for (String number : (ArrayList<String>) numbers) {
                // A non-numeric cell after the first number makes parseDouble throw
                // NumberFormatException, which leaves this call and reaches the line loop's
                // caller.
                row.add(Double.valueOf(Double.parseDouble(number)));
            }
            // A line with no numeric cell still adds an empty row, so rows stay aligned one-to-one
            // with data lines.
            rows.add(row);
        } else {
            firstLine.value = true;
        }
        return Unit.INSTANCE;
    }

    public MatrixLineReader(MutableFlag firstLine, List<List<Double>> rows) {
        super(1);
        this.firstLine = firstLine;
        this.rows = rows;
    }
}
