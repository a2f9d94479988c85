/*
 * Holds the descriptor for this package's service messages and, for each of six message types, a
 * descriptor and a field accessor table. The static block passes the descriptor data, with no
 * dependencies, to Descriptors.FileDescriptor.internalBuildGeneratedFileFrom, which builds the
 * root descriptor and calls the assigner. The assigner stores the root and fills each static
 * field. InternetConnectionType and ResponseFormat reach their enum descriptors through
 * getDescriptor, so all of this is set when the class initializes.
 */
package com.fenvovel.proto.services;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class ServiceProtocol
{

    /**
     * Written only by the assigner callback, not directly by the static block.
     */
    private static Descriptors.FileDescriptor descriptor;
    static
    {
        String[] descriptorData = {
                "",
                "",
                "" };
        // Called back by the library with the built root; each table below is built from a
        // descriptor taken from that root.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {
            @Override
            public ExtensionRegistry assignDescriptors( Descriptors.FileDescriptor root )
            {
                // Must come first: each line after it reads message types through getDescriptor(),
                // which returns this field.
                ServiceProtocol.descriptor = root;
                // Message types are taken by declaration position: 0 Context, 1
                // ApplicationContext, 2 UserContext, 3 TransactionContext, 4 NetworkContext, 5
                // ServiceStatus. A changed order would pair tables with the wrong descriptors.
                internal_static_com_fenvovel_proto_Context_descriptor = getDescriptor().getMessageTypes().get( 0 );
                // Each table joins a descriptor with its message and builder classes and with
                // field names in field order, which reflective access uses to find the named
                // getters and setters.
                internal_static_com_fenvovel_proto_Context_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable( internal_static_com_fenvovel_proto_Context_descriptor, new String[] {
                        "ApplicationContext",
                        "UserContext",
                        "TransactionContext",
                        "NetworkContext", },
                        Context.class,
                        Context.Builder.class );
                internal_static_com_fenvovel_proto_ApplicationContext_descriptor = getDescriptor().getMessageTypes().get( 1 );
                internal_static_com_fenvovel_proto_ApplicationContext_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable( internal_static_com_fenvovel_proto_ApplicationContext_descriptor, new String[] {
                        "ApplicationId",
                        "ApplicationSignature",
                        "ApplicationName", },
                        ApplicationContext.class,
                        ApplicationContext.Builder.class );
                internal_static_com_fenvovel_proto_UserContext_descriptor = getDescriptor().getMessageTypes().get( 2 );
                internal_static_com_fenvovel_proto_UserContext_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable( internal_static_com_fenvovel_proto_UserContext_descriptor, new String[] {
                        "SecureToken",
                        "UserId", },
                        UserContext.class,
                        UserContext.Builder.class );
                internal_static_com_fenvovel_proto_TransactionContext_descriptor = getDescriptor().getMessageTypes().get( 3 );
                internal_static_com_fenvovel_proto_TransactionContext_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable( internal_static_com_fenvovel_proto_TransactionContext_descriptor, new String[] {
                        "TransactionId",
                        "TransactionName",
                        "TransactionTimestamp", },
                        TransactionContext.class,
                        TransactionContext.Builder.class );
                internal_static_com_fenvovel_proto_NetworkContext_descriptor = getDescriptor().getMessageTypes().get( 4 );
                internal_static_com_fenvovel_proto_NetworkContext_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable( internal_static_com_fenvovel_proto_NetworkContext_descriptor, new String[] {
                        "ConnectionType",
                        "MobileCarrier",
                        "Bandwidth",
                        "", },
                        NetworkContext.class,
                        NetworkContext.Builder.class );
                internal_static_com_fenvovel_proto_ServiceStatus_descriptor = getDescriptor().getMessageTypes().get( 5 );
                internal_static_com_fenvovel_proto_ServiceStatus_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable( internal_static_com_fenvovel_proto_ServiceStatus_descriptor, new String[] {
                        "Status",
                        "Message",
                        "InfoLink", },
                        ServiceStatus.class,
                        ServiceStatus.Builder.class );
                // Returning null signals no extensions to register, consistent with
                // registerAllExtensions adding nothing.
                return null;
            }
        };
        // The empty dependency array means this descriptor imports no other file; the assigner has
        // run by the time this call returns.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom( descriptorData,
               new Descriptors.FileDescriptor[] {},
               assigner );
    }

    /**
     * Private so the class is never instantiated; it only holds static state.
     */
    private ServiceProtocol()
    {
    }

    /**
     * Leaves the registry unchanged.
     */
    public static void registerAllExtensions( ExtensionRegistry registry )
    {
    }

    /**
     * Returns what the assigner stored; both enums and the assigner's own lookups go through here.
     */
    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    /**
     * Public static so other classes can reach each type's descriptor and table; each is assigned
     * once, inside the assigner.
     */
    public static Descriptors.Descriptor internal_static_com_fenvovel_proto_Context_descriptor;
    public static GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_Context_fieldAccessorTable;
    public static Descriptors.Descriptor internal_static_com_fenvovel_proto_ApplicationContext_descriptor;
    public static GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_ApplicationContext_fieldAccessorTable;
    public static Descriptors.Descriptor internal_static_com_fenvovel_proto_UserContext_descriptor;
    public static GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_UserContext_fieldAccessorTable;
    public static Descriptors.Descriptor internal_static_com_fenvovel_proto_TransactionContext_descriptor;
    public static GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_TransactionContext_fieldAccessorTable;
    public static Descriptors.Descriptor internal_static_com_fenvovel_proto_NetworkContext_descriptor;
    public static GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_NetworkContext_fieldAccessorTable;
    public static Descriptors.Descriptor internal_static_com_fenvovel_proto_ServiceStatus_descriptor;
    public static GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_ServiceStatus_fieldAccessorTable;
}
