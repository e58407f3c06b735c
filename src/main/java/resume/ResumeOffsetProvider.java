package resume;

/**
 * Request tag giving the byte offset a download resumes from.
 */
public interface ResumeOffsetProvider {
    long getOffset();
}
