package range;

/**
 * Request tag holding the offset of the Range header that was sent.
 */
public class RangeTag {

    public final long offset;

    public RangeTag(long offset) {
        this.offset = offset;
    }
}
