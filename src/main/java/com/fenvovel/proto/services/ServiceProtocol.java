package com.fenvovel.proto.services;

import proto.builders.g;
import proto.builders.i;
import proto.builders.l;

public final class ServiceProtocol
{

    private static g.h descriptor;
    static
    {
        String[] descriptorData = {
                "",
                "",
                "" };
        g.h.a_2 assigner = new g.h.a_2()
        {
            @Override
            public i assignDescriptors( g.h root )
            {
                ServiceProtocol.descriptor = root;
                internal_static_com_fenvovel_proto_Context_descriptor = (g.b_2) getDescriptor().c().get( 0 );
                internal_static_com_fenvovel_proto_Context_fieldAccessorTable = new l.g( internal_static_com_fenvovel_proto_Context_descriptor, new String[] {
                        "ApplicationContext",
                        "UserContext",
                        "TransactionContext",
                        "NetworkContext", },
                        Context.class,
                        Context.Builder.class );
                internal_static_com_fenvovel_proto_ApplicationContext_descriptor = (g.b_2) getDescriptor().c().get( 1 );
                internal_static_com_fenvovel_proto_ApplicationContext_fieldAccessorTable = new l.g( internal_static_com_fenvovel_proto_ApplicationContext_descriptor, new String[] {
                        "ApplicationId",
                        "ApplicationSignature",
                        "ApplicationName", },
                        ApplicationContext.class,
                        ApplicationContext.Builder.class );
                internal_static_com_fenvovel_proto_UserContext_descriptor = (g.b_2) getDescriptor().c().get( 2 );
                internal_static_com_fenvovel_proto_UserContext_fieldAccessorTable = new l.g( internal_static_com_fenvovel_proto_UserContext_descriptor, new String[] {
                        "SecureToken",
                        "UserId", },
                        UserContext.class,
                        UserContext.Builder.class );
                internal_static_com_fenvovel_proto_TransactionContext_descriptor = (g.b_2) getDescriptor().c().get( 3 );
                internal_static_com_fenvovel_proto_TransactionContext_fieldAccessorTable = new l.g( internal_static_com_fenvovel_proto_TransactionContext_descriptor, new String[] {
                        "TransactionId",
                        "TransactionName",
                        "TransactionTimestamp", },
                        TransactionContext.class,
                        TransactionContext.Builder.class );
                internal_static_com_fenvovel_proto_NetworkContext_descriptor = (g.b_2) getDescriptor().c().get( 4 );
                internal_static_com_fenvovel_proto_NetworkContext_fieldAccessorTable = new l.g( internal_static_com_fenvovel_proto_NetworkContext_descriptor, new String[] {
                        "ConnectionType",
                        "MobileCarrier",
                        "Bandwidth",
                        "", },
                        NetworkContext.class,
                        NetworkContext.Builder.class );
                internal_static_com_fenvovel_proto_ServiceStatus_descriptor = (g.b_2) getDescriptor().c().get( 5 );
                internal_static_com_fenvovel_proto_ServiceStatus_fieldAccessorTable = new l.g( internal_static_com_fenvovel_proto_ServiceStatus_descriptor, new String[] {
                        "Status",
                        "Message",
                        "InfoLink", },
                        ServiceStatus.class,
                        ServiceStatus.Builder.class );
                return null;
            }
        };
        g.h.f( descriptorData,
               new g.h[] {},
               assigner );
    }

    private ServiceProtocol()
    {
    }

    public static void registerAllExtensions( i registry )
    {
    }

    public static g.h getDescriptor()
    {
        return descriptor;
    }

    public static g.b_2 internal_static_com_fenvovel_proto_Context_descriptor;
    public static l.g internal_static_com_fenvovel_proto_Context_fieldAccessorTable;
    public static g.b_2 internal_static_com_fenvovel_proto_ApplicationContext_descriptor;
    public static l.g internal_static_com_fenvovel_proto_ApplicationContext_fieldAccessorTable;
    public static g.b_2 internal_static_com_fenvovel_proto_UserContext_descriptor;
    public static l.g internal_static_com_fenvovel_proto_UserContext_fieldAccessorTable;
    public static g.b_2 internal_static_com_fenvovel_proto_TransactionContext_descriptor;
    public static l.g internal_static_com_fenvovel_proto_TransactionContext_fieldAccessorTable;
    public static g.b_2 internal_static_com_fenvovel_proto_NetworkContext_descriptor;
    public static l.g internal_static_com_fenvovel_proto_NetworkContext_fieldAccessorTable;
    public static g.b_2 internal_static_com_fenvovel_proto_ServiceStatus_descriptor;
    public static l.g internal_static_com_fenvovel_proto_ServiceStatus_fieldAccessorTable;
}
