/*
 * Creates a Client from the given context, object and set, and rethrows any ClientException from
 * its constructor as an InitException.
 */
package app.client2;

import android.content.Context;

import java.util.Set;

import core.Client;

import errors.ClientException;
import errors.InitException;

import factory.ClientFactories;

public final class ClientFactory implements ClientFactories.Provider {

    @Override
    public final Client create(Context context, Object obj, Set set) throws InitException {
        try {
            return new Client(context, obj, set);
        } catch (ClientException e) {
            // The original ClientException is kept as the cause so callers can still inspect it.
            throw new InitException(e);
        }
    }
}
