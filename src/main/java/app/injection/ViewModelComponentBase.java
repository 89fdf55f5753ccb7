package app.injection;

/**
 * Base of ViewModelMapProvider; it only combines interfaces and declares no members.
 */
public abstract class ViewModelComponentBase implements h8.d_2.a_2, k8.a_2 {
}
