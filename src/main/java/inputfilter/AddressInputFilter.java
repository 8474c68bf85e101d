package inputfilter;

import javax.inject.Inject;

/**
 * Input filter for address fields (street, house and flat number, postal code): the characters of
 * CharacterInputFilter plus digits, slashes and commas.
 */
public class AddressInputFilter extends CharacterInputFilter {

    @Inject
    public AddressInputFilter() {
    }

    @Override
    public boolean isAllowed(char c) {
        return super.isAllowed(c) || Character.isDigit(c) || c == '/' || c == ',';
    }
}
