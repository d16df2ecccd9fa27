// Stand-in for the list value of the Play-services measurement script runtime (an obfuscated
// internal) under the name app.measurement.IndexedIterator walks: a length and indexed elements.
package app.measurement;

public interface EmojiRepositoryContract {
    int length();

    Object elementAt(int index);
}
