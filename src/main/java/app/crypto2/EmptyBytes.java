package app.crypto2;

import ff.b_2;

public final class EmptyBytes implements b_2 {

}
