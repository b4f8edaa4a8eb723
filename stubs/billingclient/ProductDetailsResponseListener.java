// Stand-in for Play Billing's ProductDetailsResponseListener, in the form the app implements.
package billingclient;

import java.util.ArrayList;

public interface ProductDetailsResponseListener {
    void a(ArrayList productDetailsList);
}
