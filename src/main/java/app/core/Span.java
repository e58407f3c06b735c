/*
 * Mutable holder pairing a long start with an int length.
 */
package app.core;

public final class Span {
    public long start;
    public int length;

    public Span(long start, int length) {
        this.start=start; this.length=length;
    }
}
