/*
 * Builds an info node for a QuickTime movie and records its first QTVR track, if there is one, in
 * vrTrack. The value is one label when such a track exists and another when none does, or the
 * error message when a QuickTime call fails. getVrInstance and getVrAtomContainer both work from
 * that track.
 */
package unnamed;

import quicktime.QTException;
import quicktime.std.movies.AtomContainer;
import quicktime.std.movies.Movie;
import quicktime.std.movies.MovieController;
import quicktime.std.movies.Track;
import quicktime.vr.QTVRInstance;

class MovieVrItem extends QtInfoNode {

    Movie movie;
    Track vrTrack;

    public MovieVrItem(Movie movie) {
        this.movie = movie;
        state = movie;
        title = decode("");
        try {
            int tracks = movie.getTrackCount();
            value = null;
            for (int i = 0; i < tracks; i++) {
                // Track indices are 1-based, hence i + 1. When no track matches, the last lookup
                // leaves vrTrack null.
                vrTrack = movie.getQTVRTrack(i + 1);
                if (vrTrack != null) {
                    value = decode("");
                    break;
                }
            }
            if (value == null)
                value = decode("");
            // This call is inside the try, so getters are not collected when the track scan
            // throws.
            collectGetters();
        } catch (QTException error) {
            value = error.getMessage();
            addProperty(decode(""), error);
        }
    }


    /**
     * Returns null when the movie has no VR track or QuickTime throws. Each call builds a new
     * MovieController on the movie.
     */
    public QTVRInstance getVrInstance() {
        QTVRInstance vrInstance = null;
        if (vrTrack != null) {
            try {
                vrInstance = new QTVRInstance(vrTrack, new MovieController(movie));
            } catch (QTException qte) {
                qte.printStackTrace();
            }
        }
        return vrInstance;
    }


    public AtomContainer getVrAtomContainer() {
        AtomContainer vrNode = null;
        try {
            // track reference type 'obje'
            vrNode = AtomContainer.fromQTHandle(
                    vrTrack.getReference(1868720741, 1).getMedia().getSample(2000, 0, 1).data);
        } catch (QTException qte) {
            qte.printStackTrace();
        }
        return vrNode;
    }

    // XOR-decodes a string constant with a five-value repeating key
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            // The key repeats every five characters, chosen by the index modulo 5.
            switch (index % 5) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 46;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars);
    }

}
