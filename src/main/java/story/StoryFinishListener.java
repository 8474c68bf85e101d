/*
 * Single callback for when a story finishes.
 */
package story;

public interface StoryFinishListener {
    void onStoryFinished();
}
