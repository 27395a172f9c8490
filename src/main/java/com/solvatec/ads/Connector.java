/*
 * Abstract connection exposing a ServiceBinder and a listener; instances come from
 * create(context).build(), which returns a ConnectorImpl.
 */
package com.solvatec.ads;

import android.content.Context;
import android.os.RemoteException;

public abstract class Connector {

    public abstract void close();

    public abstract void setListener(ItemListener listener);

    public abstract ServiceBinder getBinder() throws RemoteException;

    public static final class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Connector build() {
            // A null context is accepted by create and the Builder constructor and only rejected
            // here, with IllegalArgumentException.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new ConnectorImpl(context);
        }
    }

    public static Connector.Builder create(Context context) {
        return new Connector.Builder(context);
    }
}
