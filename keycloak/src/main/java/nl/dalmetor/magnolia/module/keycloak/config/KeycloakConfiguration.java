/*
 * Holds the Keycloak module settings: a realm name, a JAAS chain name and a voter set over
 * Keycloak adapter requests, exposed through bean-style getters and setters with a no-argument
 * constructor.
 */
package nl.dalmetor.magnolia.module.keycloak.config;

import info.magnolia.voting.voters.VoterSet;

import org.keycloak.adapters.spi.HttpFacade;

/**
 * The configuration class for the Keycloak module
 */
public class KeycloakConfiguration {

    private String realmName;

    private String jaasChain;

    /**
     * Voters are typed to HttpFacade.Request; like the other fields, this stays null until its
     * setter is called.
     */
    private VoterSet<HttpFacade.Request> voters;


    public KeycloakConfiguration() {
    }

    public String getRealmName() {
        return realmName;
    }

    public String getJaasChain() {
        return jaasChain;
    }

    public VoterSet<HttpFacade.Request> getVoters() {
        return voters;
    }

    public void setRealmName(final String realmName) {
        this.realmName = realmName;
    }

    public void setJaasChain(final String jaasChain) {
        this.jaasChain = jaasChain;
    }

    public void setVoters(final VoterSet<HttpFacade.Request> voters) {
        this.voters = voters;
    }
}
