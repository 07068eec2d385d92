package U3;

/** Stand-in (awesome-app-rating replacement): the feedback mail settings of the rating dialog; a is the address. */
public final class a_2 {
    public final String a;

    public a_2(String mailAddress) {
        this.a = mailAddress;
    }
}
