package app.network2;

import androidx.appcompat.widget.m_2;

import java.net.InetAddress;
import java.util.List;

import kotlin.jvm.JvmField;

/** A domain name service that resolves IP addresses for host names. */
public interface Dns {

    /**
     * Shared default resolver, created once when the interface is initialized.
     */
    @JvmField
    m_2 SYSTEM = new m_2();

    /**
     * Returns the IP addresses of {@code hostname}.
     */
    List<InetAddress> lookup(String hostname);
}
