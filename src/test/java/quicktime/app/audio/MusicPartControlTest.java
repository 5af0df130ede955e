/*
 * Checks that a volume set on a muted music part is held back and reaches the note channel only
 * when the part is unmuted.
 */
package quicktime.app.audio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import quicktime.std.movies.media.MusicMediaHandler;
import quicktime.std.music.NoteChannel;
import quicktime.std.music.TunePlayer;

public class MusicPartControlTest
{
	@Test
	public void volumeSetWhileMutedWaitsForTheUnmute() throws Exception
	{
		NoteChannel channel = new NoteChannel(1, 1);
		channel.setController(7, 64f);
		// The anonymous player and media handler hand the test's one channel to the part for any
		// index, so the assertions read exactly what the part wrote to it.
		TunePlayer player = new TunePlayer() {
			public NoteChannel getIndexedNoteChannel(int index) { return channel; }
		};
		MusicPartControl part = new MusicPartControl(new MusicMediaHandler() {
			public TunePlayer getIndexedTunePlayer(int index) { return player; }
		}, 1);
		part.setMuted(true);
		part.setVolume(0.25f);
		// Muted, controller 7 reads 0; unmuted, it reads 32, so the 0.25 volume was kept and not
		// dropped.
		assertEquals(0f, channel.getController(7), 0f);
		part.setMuted(false);
		assertEquals(32f, channel.getController(7), 0f);
	}
}
