// Part of the stand-in for the app's backend (see StubServer): the pictures its answers link to, a
// driver's photo (images/drivers/<id>.png), a receiver's signature (images/signatures/<order>.png) and
// a user's own profile picture (images/users/<id>.png, only with that user's token).
package stubserver;

import java.io.IOException;

final class ImageHandler implements StubServer.Handler {

    private final State state;

    ImageHandler(State state) {
        this.state = state;
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        if (!ex.method.equals("GET") || ex.path.size() != 3 || !ex.path.get(2).endsWith(".png")) {
            throw new Exchange.HttpError(404, "Not found.");
        }
        String name = ex.path.get(2).substring(0, ex.path.get(2).length() - 4);
        if (ex.path.get(1).equals("drivers") && name.matches("\\d{1,6}")) {
            ex.bytes("image/png", Png.portrait(Integer.parseInt(name)));
            return;
        }
        if (ex.path.get(1).equals("users") && name.equals(String.valueOf(ex.user().id))) {
            ex.bytes("image/png", Png.portrait(ex.user().id));
            return;
        }
        Order o = state.orders.get(name);
        if (ex.path.get(1).equals("signatures") && o != null && o.signName() != null) {
            ex.bytes("image/png", Png.signature(o.signName()));
            return;
        }
        throw new Exchange.HttpError(404, "Not found.");
    }
}
